package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

/**
 * The rate choice in the exit dialog closes that dialog and opens the store page.
 */
public class ExitRateListener implements View.OnClickListener {
    private final DashBoardActivity activity;

    public ExitRateListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.openStorePage();
    }
}
