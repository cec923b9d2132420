package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.HomeActivity;

/**
 * Exit from the home screen: after the interstitial closes, finishes HomeActivity and the screens
 * below it.
 */
public final class FinishCallback implements InterstitialAdLoader.OnAdClosedListener {
    private final HomeActivity activity;

    public FinishCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // This finishes this activity and all activities below it in the task with the same
        // affinity, ending the app's screens.
        activity.finishAffinity();
    }
}
