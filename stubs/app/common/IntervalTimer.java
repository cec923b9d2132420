package app.common;

/**
 * Stand-in for the GreedyGame SDK's interval timer; nothing ticks in this build.
 */
public class IntervalTimer {
    public void start() {
    }

    public void cancel() {
    }

    public void cancelTimer() {
        cancel();
    }
}
