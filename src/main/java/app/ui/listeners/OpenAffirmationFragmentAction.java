/*
 * Interstitial close handler for the dashboard; the visible fragment is swapped only after the ad
 * is gone.
 */
package app.ui.listeners;

import app.games.GalleryFragment;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

import java.util.Objects;

/**
 * Shows a fresh GalleryFragment under tag "affirmation" once the interstitial closes.
 */
public final class OpenAffirmationFragmentAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DashBoardActivity activity;

    @Override
    public final void onAdClosed() {
        // A null activity fails here with NullPointerException, before any field is written.
        Objects.requireNonNull(activity);
        // The new fragment becomes currentFragment before switchFragment runs, so the activity's
        // record and the displayed fragment agree.
        activity.currentFragment = new GalleryFragment();
        activity.switchFragment(activity.currentFragment, "affirmation");
    }

    public OpenAffirmationFragmentAction(DashBoardActivity activity) {
        this.activity = activity;
    }
}
