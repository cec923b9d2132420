/*
 * Dialog button handler whose click cancels the dialog, which dismisses it and fires any cancel
 * listener set on it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class CancelOverlayDialogListener implements DialogInterface.OnClickListener {
    public CancelOverlayDialogListener(VideoPlayerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
