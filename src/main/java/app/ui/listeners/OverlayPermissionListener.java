/*
 * Dialog button handler that cancels the dialog and sends the user to the system screen for
 * granting this package permission to draw over other apps. The result is expected under request
 * code 2084.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity activity;

    public OverlayPermissionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent;
        // The overlay settings action exists from API 23 (M) on; below that, the intent is left
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent = null;
        }
        activity.startActivityForResult(intent, 2084);
    }
}
