/*
 * Dialog button that closes the dialog and sends the user to the system screen for letting this
 * app draw over other apps.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

public class LockOverlayPermissionListener implements DialogInterface.OnClickListener {
    private final VideoPlayerLockActivity activity;

    public LockOverlayPermissionListener(VideoPlayerLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // On Android 6.0 and up, the settings intent names this package, and its result comes back
        // with request code 2084.
        activity.startActivityForResult((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())) : null,
                2084);
    }
}
