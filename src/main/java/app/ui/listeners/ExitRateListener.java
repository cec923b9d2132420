package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * The rate choice in the exit dialog closes that dialog and opens the rating dialog.
 */
public class ExitRateListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExitRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.showRateDialog();
    }
}
