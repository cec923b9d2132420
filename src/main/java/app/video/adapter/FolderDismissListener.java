/*
 * Dialog dismiss listener that finishes the FolderAdapter's action mode if one is open, reading
 * the field at dismiss time rather than at construction.
 */
package app.video.adapter;

import android.content.DialogInterface;

import androidx.appcompat.view.ActionMode;

public class FolderDismissListener implements DialogInterface.OnDismissListener {
    public final FolderAdapter parent;

    public FolderDismissListener(FolderAdapter mFolderAdapter) {
        parent = mFolderAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ActionMode mode = parent.actionMode;
        if (mode != null) {
            mode.finish();
        }
    }
}
