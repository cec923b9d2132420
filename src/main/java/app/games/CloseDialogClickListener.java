/*
 * Dismisses the given AlertDialog on click and does nothing else; the dialog is fixed at
 * construction.
 */
package app.games;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CloseDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogClickListener(VideoFragment home, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
