package app.ads.nativeview.listeners;

import app.ads.nativeview.models.ReportItem;

/**
 * Stand-in for the GreedyGame SDK's listener of a unit's ready ad.
 */
public interface AdUnitListener {
    void onAdContainerReady(ReportItem container);
}
