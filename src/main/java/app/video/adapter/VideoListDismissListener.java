package app.video.adapter;

import android.content.DialogInterface;

public class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final VideoListAdapter owner;

    public DialogDismissListener2(VideoListAdapter videoListAdapter) {

        owner = videoListAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // This is skipped when no action mode is open, so dismissing never calls c() on null.
        if (owner.actionMode != null) {
            owner.actionMode.finish();
        }
    }
}
