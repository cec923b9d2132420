package lib.ads.util;

import app.common.IntervalTimer;

/**
 * Stand-in for the GreedyGame SDK's pausable count-down; nothing ticks in this build.
 */
public abstract class PausableCountDownTimer extends IntervalTimer {
    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
