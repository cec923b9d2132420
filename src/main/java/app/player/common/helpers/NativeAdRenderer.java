/*
 * Renders a loaded native ad into a CardView. When the SDK delivers an ad, it destroys the one
 * held in the shared AppUtils.nativeAd slot, stores the new one there and inflates a small or big
 * ad layout. It then chooses a MediaView for video ads or an ImageView otherwise, fills the
 * headline, body, call-to-action and icon, attaches the ad to the view and adds the view to
 * adContainer. The inflated layout's root must be a UnifiedNativeAdView containing every ad_ id
 * used here.
 */
package app.player.common.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

public final class NativeAdRenderer implements
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * true inflates R.layout.admob_native_layout, false inflates R.layout.admob_native_layoutbig.
     */
    public final boolean useSmallLayout;
    public final Activity activity;
    public final CardView adContainer;

    public NativeAdRenderer(boolean useSmallLayout, Activity activity, CardView adContainer) {
        this.useSmallLayout = useSmallLayout;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Destroy the previously shown ad before keeping the new one
        if (AppUtils.nativeAd != null)
            AppUtils.nativeAd.destroy();
        // A single static slot, so at most one renderer's ad stays alive; the next loaded ad
        // destroys this one.
        AppUtils.nativeAd = nativeAd;
        //setting up view for Ad
        UnifiedNativeAdView adView;
        if (useSmallLayout) {
            // Inflated with a null parent; the cast fails with ClassCastException if the layout's
            // root is not a UnifiedNativeAdView.
            adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.admob_native_layout, null);
        } else {
            adView = (UnifiedNativeAdView) activity
                    .getLayoutInflater()
                    .inflate(R.layout.admob_native_layoutbig, null);
        }
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // The empty callback is registered before the branch, so it is set for image ads as well
        // as video ads.
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new NativeAdEmptyCallback());
        // Video ads show through the MediaView and hide the image view; other ads register the
        // image view and hide the MediaView, so only one of the two stays visible.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image is shown; with an empty list the image view is registered but
            // left without a drawable.
            if (images.size() != 0)
                mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        // Each asset view is registered before it is filled; the casts below require the headline
        // and body to be TextViews, the call to action a Button and the icon an ImageView.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Hide the icon view when the ad has no icon
        // Both branches set the visibility, so the result never depends on the layout's default.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
        // Added only after setNativeAd, so the ad is attached to a fully filled view when it joins
        // the CardView.
        adContainer.addView(adView);
    }
}
