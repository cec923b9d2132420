package app.core.common.listener;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.lock.ChangePassword;

/**
 * The new PIN confirmed, after the ad gate: goes to the dashboard and closes the PIN screen, as its
 * "=" key does.
 */
public final class ChangePasswordDoneAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ChangePassword activity;

    public ChangePasswordDoneAction(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Starting the dashboard and then finishing takes the PIN screen off the back stack, so
        // Back from the dashboard does not return to it.
        activity.startActivity(new Intent(activity, DashBoardActivity.class));
        activity.finish();
    }
}
