/*
 * Dialog button listener that finishes the owning VideoListAdapter's action mode for any button
 * index, so owner.actionMode must be non-null at click time.
 */
package app.video.adapter;

import android.content.DialogInterface;

public class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    public final VideoListAdapter owner;

    public DialogPositiveClickListener(VideoListAdapter videoListAdapter) {

        owner = videoListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
            owner.actionMode.finish();
    }
}
