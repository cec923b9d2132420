package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Cancelling exit only closes the exit dialog and leaves MainActivity running.
 */
public class ExitNoListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExitNoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
