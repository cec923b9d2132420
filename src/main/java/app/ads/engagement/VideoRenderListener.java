/*
 * One-shot layout listener that removes itself and builds a centered MoPub MediaLayout filling the
 * container. It attaches that layout and hands it to the ad's VideoNativeAd to render into.
 */
package app.ads.engagement;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.VideoNativeAd;

/**
 * Adds a media layout to the container once it has been laid out and renders the video ad into it.
 */
public final class VideoRenderListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EngagementBaseAd ad;
    public final FrameLayout container;

    public VideoRenderListener(EngagementBaseAd ad, FrameLayout layout) {
        this.ad = ad;
        this.container = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes, including the one caused by
        // addView, from adding more media layouts.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MediaLayout mediaLayout = new MediaLayout(ad.activity);
        RelativeLayout.LayoutParams mediaLayoutLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mediaLayout.setLayoutParams(mediaLayoutLp);
        mediaLayout.setGravity(Gravity.CENTER);
        container.addView(mediaLayout);
        // Reads videoAd from the ad at layout time, not at construction.
        VideoNativeAd videoAd = ad.videoAd;
        videoAd.render(mediaLayout);
    }
}
