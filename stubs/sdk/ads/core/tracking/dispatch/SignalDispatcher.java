package sdk.ads.core.tracking.dispatch;

import com.greedygame.core.signals.AdInvalidSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of "ad invalid" signals on its processing side; nothing
 * is sent in this build.
 */
public class SignalDispatcher {
    public SignalDispatcher(AdInvalidSignal signal, Object marker) {
    }

    public void dispatch() {
    }
}
