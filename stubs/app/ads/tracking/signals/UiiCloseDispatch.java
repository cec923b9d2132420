package app.ads.tracking.signals;

import com.greedygame.core.signals.UiiClickSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of "full-screen view closed" signals; nothing is sent
 * in this build.
 */
public class UiiCloseDispatch {
    public UiiCloseDispatch(UiiClickSignal signal) {
    }

    public void dispatch() {
    }
}
