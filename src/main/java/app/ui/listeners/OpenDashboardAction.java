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
    public final HomeActivity.HomeActivityClick listener;

    @Override
    public final void onAdClosed() {
        HomeActivity.HomeActivityClick this_ = this.listener;
        Intent intent = new Intent(this_.activity, DashBoardActivity.class);
        this_.activity.startActivity(intent);
    }

    public OpenDashboardAction(HomeActivity.HomeActivityClick listener) {
        this.listener = listener;
    }
}
