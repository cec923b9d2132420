/*
 * Click listener that dismisses the AlertDialog it was built with; the FolderAdapter argument is
 * accepted but not stored.
 */
package app.video.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelClickListener(final FolderAdapter folderAdapter, final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
