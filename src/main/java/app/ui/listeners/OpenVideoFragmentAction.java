/*
 * After the interstitial closes, switches the dashboard to a newly built VideoFragment under the
 * tag "video", recording it as currentFragment first.
 */
package app.ui.listeners;

import app.games.VideoFragment;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

import java.util.Objects;

public final class OpenVideoFragmentAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DashBoardActivity activity;

    @Override
    public final void onAdClosed() {
        // Throws NullPointerException at once if the activity is null.
        Objects.requireNonNull(activity);
        activity.currentFragment = new VideoFragment();
        activity.switchFragment(activity.currentFragment, "video");
    }

    public OpenVideoFragmentAction(DashBoardActivity activity) {
        this.activity = activity;
    }
}
