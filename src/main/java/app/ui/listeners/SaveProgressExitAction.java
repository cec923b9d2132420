/*
 * When the interstitial closes, saves the player's position for the current video in PrefsHelper,
 * stops the player and finishes the activity. None of this happens if a save is already marked in
 * progress.
 */
package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public final class SaveProgressExitAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onAdClosed() {
        // With saveInProgress set, the close does nothing and the activity stays open.
        if (!activity.saveInProgress) {
            int currentWorkingIndex = activity.player.getCurrentWindowIndex();
            // Saved before the player stops, while it still reports the current item and
            // position.
            PrefsHelper.getInstance(activity).saveProgress(activity.player.getCurrentPosition(), activity.videoList.get(currentWorkingIndex).path);
            activity.player.stop();
            activity.finish();
        }
    }

    public SaveProgressExitAction(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
