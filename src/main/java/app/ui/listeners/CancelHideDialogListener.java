/*
 * Cancels the dialog on any button press; the VideoPlayerActivity given to the constructor is
 * neither stored nor used.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class CancelHideDialogListener implements DialogInterface.OnClickListener {

    public CancelHideDialogListener(VideoPlayerActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
