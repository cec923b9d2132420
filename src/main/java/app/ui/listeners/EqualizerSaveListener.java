package app.ui.listeners;

import android.view.View;

import c.b.c.i_2;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Only dismisses the given dialog; this handler writes no settings itself.
 */
public class EqualizerSaveListener implements View.OnClickListener {
    private final i_2 dialog;

    public EqualizerSaveListener(MainActivity activity,i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
