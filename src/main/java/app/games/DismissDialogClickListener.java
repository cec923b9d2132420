/*
 * Dismisses the given AlertDialog on click and does nothing else; the dialog is fixed at
 * construction.
 */
package app.games;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(VideoFragment home, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
