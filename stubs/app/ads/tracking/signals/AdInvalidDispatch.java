package app.ads.tracking.signals;

import com.greedygame.core.signals.AdInvalidSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of "ad invalid" signals; nothing is sent in this build.
 */
public class AdInvalidDispatch {
    public AdInvalidDispatch(AdInvalidSignal signal, Object marker) {
    }

    public void dispatch() {
    }
}
