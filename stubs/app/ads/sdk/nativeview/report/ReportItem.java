package app.ads.sdk.nativeview.report;

import com.greedygame.core.network.model.responses.Ad;

/**
 * Stand-in for the GreedyGame SDK's ad container as the render side reads it.
 */
public class ReportItem {
    public Ad ad;
    public boolean clickable;
}
