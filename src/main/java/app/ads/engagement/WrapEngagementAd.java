/*
 * Engagement ad for a MoPub native ad that picks the landscape layout, or in portrait the wrap
 * layout with its divider hidden, before running the inherited render.
 */
package app.ads.engagement;

import android.view.View;

import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import app.ads.AdHost;
import app.ads.AdRequest;
import app.logging.ViewUtils;

import galrito.indianvideoplayer.imagegallery.R;

public final class WrapEngagementAd extends EngagementBaseAd {
    public WrapEngagementAd(AdHost host, AdRequest<?> request, VideoNativeAd ad) {
        super(host, request, ad);
    }

    public WrapEngagementAd(AdHost host, AdRequest<?> request, StaticNativeAd ad) {
        super(host, request, ad);
    }

    @Override
    public void render() {
        if (ViewUtils.isLandscape(activity)) {
            activity.setContentView(R.layout.engagement_window_landscape_mopub);
        } else {
            activity.setContentView(R.layout.engagement_window_wrap_mopub);
            // The divider is looked up and hidden only in portrait; the landscape layout is left
            // as inflated.
            final View divider = activity.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }
        super.render();
    }
}
