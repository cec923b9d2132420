/*
 * Toggles playback on each tap using the activity's playState field. When it is 0, the player
 * starts and the field becomes 1; any other value pauses the player and sets it to 0.
 */
package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final Whatsapp_VideoViewActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.playState == 0) {
            activity.getPlayer().start();
            activity.playState = 1;
            return;
        }
        activity.playState = 0;
        activity.getPlayer().pause();
    }

    public PlayPauseClickListener(Whatsapp_VideoViewActivity activity) {
        this.activity = activity;
    }
}
