package app.ads.tracking.signals;

import com.greedygame.core.signals.ImpressionSignal;

/**
 * Stand-in for the GreedyGame SDK's sender of impression signals; nothing is sent in this build.
 */
public class ImpressionDispatch {
    public ImpressionDispatch(ImpressionSignal signal) {
    }

    public void dispatch() {
    }
}
