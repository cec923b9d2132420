package app.ads.sdk.signals.dispatch;

import com.greedygame.core.signals.AdInvalidSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of tracking signals; nothing is sent in this build.
 */
public class SignalDispatcher {
    public SignalDispatcher(AdInvalidSignal signal, Object marker) {
    }

    public void dispatch() {
    }
}
