package com.greedygame.core.adview;

import com.greedygame.core.adview.modals.UnitConfig;
import sdk.core.ads.errors.ImpressionEvent;

/**
 * Stand-in for the GreedyGame SDK's headless ad view (used to prefetch units): a load ends in the
 * callback's failure with "no fill".
 */
public class GGAdViewImpl {
    public lib.ads.core.view.listener.ImpressionTracker impressionTracker;
    private UnitConfig unitConfig;

    public GGAdViewImpl(boolean prefetch) {
    }

    /** Sets the unit to load. */
    public void setUnitConfig(UnitConfig unitConfig) {
        this.unitConfig = unitConfig;
    }

    /** Loads the unit; no ad network is reached, so the callback hears "no fill". */
    public void loadAd(sdk.core.ads.listeners.ImpressionTracker callback) {
        if (callback != null) {
            callback.onAdLoadFailed(ImpressionEvent.NO_FILL);
        }
    }

    /** Destroys the view. */
    public void destroy() {
        unitConfig = null;
    }
}
