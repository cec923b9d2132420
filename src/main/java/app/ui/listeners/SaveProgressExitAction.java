package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public final class SaveProgressExitAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoPlayerActivity activity;

    @Override
    public final void onAdClosed() {
        VideoPlayerActivity this_ = this.activity;
        // Skipped entirely while saveInProgress is set: no position is saved, playback continues
        // and the activity stays open.
        if (!this_.saveInProgress) {
            int currentWorkingIndex = this_.player.getCurrentWindowIndex();
            // Saved before stopPlayback, while the player still reports the current item and
            // position.
            PrefsHelper.getInstance(this_).saveProgress(this_.player.getCurrentPosition(), this_.videoList.get(currentWorkingIndex).path);
            this_.player.stop();
            this_.finish();
        }
    }

    public SaveProgressExitAction(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
