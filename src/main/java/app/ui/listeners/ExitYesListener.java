package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Confirming exit swaps the exit dialog for the thank-you dialog instead of finishing right away.
 */
public class ExitYesListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExitYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.thankDialog.show();
    }
}
