package sdk.ads.core.tracking.dispatch;

import com.greedygame.core.signals.AdAvailableSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of "ad available" signals; nothing is sent in this
 * build.
 */
public class AdAvailableDispatcher {
    public AdAvailableDispatcher(AdAvailableSignal signal) {
    }

    public void dispatch() {
    }
}
