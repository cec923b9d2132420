package app.games;

import android.view.View;

/**
 * Only dismisses the dialog. The fragment parameter is not stored.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;

    public DismissDialogClickListener(VideoFragment home, c.b.c.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
