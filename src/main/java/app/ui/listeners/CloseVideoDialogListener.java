package app.ui.listeners;

import android.view.View;

import c.b.c.i_2;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

/**
 * Only dismisses the dialog it was given; the activity argument is not kept.
 */
public class CloseVideoDialogListener implements View.OnClickListener {
    private final i_2 dialog;

    public CloseVideoDialogListener(VideoPlayerActivity activity, i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
