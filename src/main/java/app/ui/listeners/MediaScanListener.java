/*
 * Scan completion callback that does nothing: the activity passed in is not kept, and the reported
 * path and uri are ignored.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(VideoPlayerLockActivity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
