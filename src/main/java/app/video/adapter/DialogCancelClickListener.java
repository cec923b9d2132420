package app.video.adapter;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;

    /**
     * The adapter argument is ignored; clicking only dismisses the dialog.
     */
    public DialogCancelClickListener(final FolderAdapter folderAdapter, final c.b.c.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
