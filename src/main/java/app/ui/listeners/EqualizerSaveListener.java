/*
 * Click handler that closes the given alert dialog and does nothing else; no equalizer values are
 * written here.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.games.VideoFragment;

public class EqualizerSaveListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public EqualizerSaveListener(VideoFragment fragment,AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
