/*
 * Dialog button handler whose click does nothing, leaving any closing of the dialog to the dialog
 * itself.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(VideoPlayerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
