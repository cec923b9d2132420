package app.ui.listeners;

import android.view.View;

import c.b.c.i_2;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Only closes the dialog; the MainActivity argument is accepted but not stored.
 */
public class CancelListener implements View.OnClickListener {

    public final i_2 dialog;

    public CancelListener(MainActivity activity, i_2 dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
