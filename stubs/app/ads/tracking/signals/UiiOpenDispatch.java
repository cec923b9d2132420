package app.ads.tracking.signals;

import com.greedygame.core.signals.ImpressionSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of "full-screen view opened" signals; nothing is sent
 * in this build.
 */
public class UiiOpenDispatch {
    public UiiOpenDispatch(ImpressionSignal signal) {
    }

    public void dispatch() {
    }
}
