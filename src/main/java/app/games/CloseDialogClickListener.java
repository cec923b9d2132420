package app.games;

import android.view.View;

/**
 * Close button that just dismisses the dialog. The fragment argument is unused.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;

    public CloseDialogClickListener(VideoFragment Home, c.b.c.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
