package app.core.common.listener;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivity;
import galrito.indianvideoplayer.imagegallery.lock.FirstActivity;

/**
 * The right PIN on the lock screen, after the ad gate: opens the private videos and closes the
 * lock screen, so the next opening asks for the PIN again.
 */
public final class OpenPrivateVideosAction implements InterstitialAdLoader.OnAdClosedListener {
    public final FirstActivity activity;

    public OpenPrivateVideosAction(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, VideoHideListActivity.class));
        // Finishing takes the lock screen off the back stack, so leaving the private videos does
        // not return to it.
        activity.finish();
    }
}
