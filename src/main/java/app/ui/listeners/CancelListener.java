package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.games.VideoFragment;

/**
 * Only closes the dialog; the VideoFragment argument is accepted but not stored.
 */
public class CancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelListener(VideoFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
