/*
 * Click listener that dismisses the rename dialog passed to its constructor; the FolderAdapter
 * argument is not kept.
 */
package app.video.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissClickListener(FolderAdapter folderAdapter, AlertDialog renameDialog) {
        dialog = renameDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
