/*
 * When the interstitial closes, puts a new WhatsappSaverFragment into the dashboard as its current
 * fragment, shown under the tag "search".
 */
package app.ui.listeners;

import app.games.WhatsappSaverFragment;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

import java.util.Objects;

public final class OpenSearchFragmentAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DashBoardActivity activity;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(activity);
        // A fresh instance is built on every close, so no fragment state carries over from an
        // earlier one.
        activity.currentFragment = new WhatsappSaverFragment();
        activity.switchFragment(activity.currentFragment, "search");
    }

    public OpenSearchFragmentAction(DashBoardActivity activity) {
        this.activity = activity;
    }
}
