package app.ads.core.nativeview.model;

import base.sdk.ads.display.settings.AdOrientation;
import com.greedygame.core.network.model.responses.Ad;

/**
 * Stand-in for the GreedyGame SDK's prepared ad (container) on the request side.
 */
public class ReportItem {
    public final Ad ad;
    public AdOrientation orientation;
    public Object extras;

    public ReportItem(Ad ad, boolean clickable, boolean impressionFired, boolean refreshing,
                      AdOrientation orientation, boolean valid) {
        this.ad = ad;
        this.orientation = orientation;
    }
}
