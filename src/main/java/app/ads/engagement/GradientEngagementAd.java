/*
 * Full-window engagement ad for a MoPub native ad. render installs a landscape layout, or a
 * gradient wrap one in portrait, then hands off to the inherited render.
 */
package app.ads.engagement;

import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import app.ads.AdHost;
import app.ads.AdRequest;
import app.logging.ViewUtils;

import galrito.indianvideoplayer.imagegallery.R;

public final class GradientEngagementAd extends EngagementBaseAd {
    public GradientEngagementAd(AdHost host, AdRequest<?> request, VideoNativeAd ad) {
        super(host, request, ad);
    }

    public GradientEngagementAd(AdHost host, AdRequest<?> request, StaticNativeAd ad) {
        super(host, request, ad);
    }

    @Override
    public void render() {
        if (ViewUtils.isLandscape(activity)) {
            activity.setContentView(R.layout.engagement_window_landscape_mopub);
        } else {
            activity.setContentView(R.layout.engagement_window_gradient_wrap_mopub);
        }
        // Called after setContentView so the inherited render works on the layout just installed.
        super.render();
    }
}
