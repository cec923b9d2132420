/*
 * Runs when the interstitial ad closes: hides the progress bar, opens StartActivity and finishes
 * the splash screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.SplashScreenActivity;
import galrito.indianvideoplayer.imagegallery.activity.StartActivity;

public final class SplashFinishListener implements InterstitialAdLoader.OnAdClosedListener {
    private final SplashScreenActivity activity;

    public SplashFinishListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.progressBar.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing after starting StartActivity takes the splash screen off the back stack, so
        // Back does not return to it.
        activity.finish();
    }
}
