package app.video.adapter;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final c.b.c.i_2 dialog;

    /**
     * The adapter argument is ignored; only the dialog is kept.
     */
    public DialogDismissClickListener(FolderAdapter folderAdapter, c.b.c.i_2 renameDialog) {
        dialog = renameDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
