package app.player.common.helpers;

import android.content.Context;

/**
 * The ad gate: user actions pass through here so that an interstitial can be shown before they run.
 * The ad SDK is a stand-in that never fills, so no interstitial is ever loaded and each action runs
 * at once, exactly once.
 */
public class InterstitialAdLoader {

    /** The action to run once the interstitial has closed, or at once when there is none. */
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * The context is not kept.
     */
    public InterstitialAdLoader(Context context) {
    }

    /** Shows a loaded interstitial, then runs the action; with none loaded the action runs now. */
    public void showInterstitial(OnAdClosedListener listener) {
        // The action runs on the caller's thread before this returns. Callers see its effects
        // immediately after the call.
        listener.onAdClosed();
    }

    /** Loads an interstitial and runs the task when the load ends; the stand-in ends it at once. */
    public void execute(Runnable afterLoad) {
        // The task runs synchronously, once.
        afterLoad.run();
    }
}
