/*
 * Dialog button handler that cancels its dialog, whatever button was pressed; the activity passed
 * to the constructor is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(VideoPlayerLockActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
