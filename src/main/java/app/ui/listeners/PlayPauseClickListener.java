package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final Whatsapp_VideoViewActivity activity;

    @Override
    public final void onClick(View view) {
        Whatsapp_VideoViewActivity this_ = this.activity;
        // playState 0 means paused: a click plays and sets 1; any other value pauses and resets to
        // 0.
        int i = this_.playState;
        if (i == 0) {
            this_.getPlayer().start();
            this_.playState = 1;
            return;
        }
        this_.playState = 0;
        this_.getPlayer().pause();
    }

    public PlayPauseClickListener(Whatsapp_VideoViewActivity activity) {
        this.activity = activity;
    }
}
