package app.video.adapter;

import android.content.DialogInterface;

public class CancelActionListener implements DialogInterface.OnClickListener {
    public final FolderAdapter owner;

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Every button wired to this listener calls finish() on the folder adapter's action mode.
        owner.actionMode.finish();
    }

    public CancelActionListener(FolderAdapter folderAdapter) {
        owner = folderAdapter;
    }
}
