package app.ui.listeners;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.HomeActivity;

/**
 * Opens DashBoardActivity for the HomeActivity click handler after the interstitial closes; a null
 * listener throws on the activity access.
 */
public final class OpenDashboardAction implements InterstitialAdLoader.OnAdClosedListener {
    public final HomeActivity listener;

    @Override
    public final void onAdClosed() {
        HomeActivity this_ = this.listener;
        Intent intent = new Intent(this_, DashBoardActivity.class);
        this_.startActivity(intent);
    }

    public OpenDashboardAction(HomeActivity listener) {
        this.listener = listener;
    }
}
