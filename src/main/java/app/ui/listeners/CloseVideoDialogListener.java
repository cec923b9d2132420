/*
 * Click handler that dismisses the alert dialog it was built with.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class CloseVideoDialogListener implements View.OnClickListener {
    /**
     * The dialog this listener closes, set once at construction.
     */
    private final AlertDialog dialog;

    public CloseVideoDialogListener(VideoPlayerActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
