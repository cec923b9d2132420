package app.video.adapter;

import android.content.DialogInterface;

/**
 * Ends the owner's action mode, if one is open, whenever the dialog this listens to is dismissed.
 */
public class VideoListDismissListener implements DialogInterface.OnDismissListener {
    public final VideoListAdapter owner;

    public VideoListDismissListener(VideoListAdapter videoListAdapter) {

        owner = videoListAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // This is skipped when no action mode is open, so dismissing never calls finish() on null.
        if (owner.actionMode != null) {
            owner.actionMode.finish();
        }
    }
}
