/*
 * Once the interstitial closes, creates a new GamesFragment, records it as the dashboard's current
 * fragment and shows it under the tag "account".
 */
package app.ui.listeners;

import app.games.GamesFragment;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

import java.util.Objects;

public final class OpenAccountFragmentAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DashBoardActivity activity;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(activity);
        // Assigned before switchFragment, so the activity's field already names the fragment being
        // shown.
        activity.currentFragment = new GamesFragment();
        activity.switchFragment(activity.currentFragment, "account");
    }

    public OpenAccountFragmentAction(DashBoardActivity activity) {
        this.activity = activity;
    }
}
