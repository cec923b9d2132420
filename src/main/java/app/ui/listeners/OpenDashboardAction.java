package app.ui.listeners;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.HomeActivity;

/**
 * Opens DashBoardActivity for the HomeActivity click handler after the interstitial closes; a null
 * activity throws on the activity access.
 */
public final class OpenDashboardAction implements InterstitialAdLoader.OnAdClosedListener {
    public final HomeActivity activity;

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(activity, DashBoardActivity.class);
        activity.startActivity(intent);
    }

    public OpenDashboardAction(HomeActivity activity) {
        this.activity = activity;
    }
}
