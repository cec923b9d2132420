package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

/**
 * Cancelling exit only closes the exit dialog and leaves DashBoardActivity running.
 */
public class ExitNoListener implements View.OnClickListener {
    private final DashBoardActivity activity;

    public ExitNoListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
