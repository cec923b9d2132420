/*
 * Server-side engagement ad that sets an orientation-specific layout. UnifiedAdView then fills the
 * headline, icon, CTA and other views from that layout by id.
 */
package app.ads.unified;

import app.ads.AdHost;
import app.ads.AdRequest;
import app.logging.ViewUtils;

import galrito.indianvideoplayer.imagegallery.R;

public final class S2sEngagementAd extends UnifiedAdView {

    public S2sEngagementAd(AdHost host, AdRequest<?> request) {
        super(host, request);
    }

    @Override
    public void render() {
        if (ViewUtils.isLandscape(activity)) {
            activity.setContentView(R.layout.engagement_window_landscape_s2s);
        } else {
            activity.setContentView(R.layout.engagement_window_gradient_wrap_s2s);
        }
        super.render();
    }
}
