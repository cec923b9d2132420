package app.games;

import android.view.View;

/**
 * Cancel button that only dismisses the dialog. The fragment argument is unused.
 */
public class CancelDialogClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;

    public CancelDialogClickListener(VideoFragment Home, c.b.c.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
