package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Closes the thank-you dialog and finishes MainActivity, which ends the exit flow.
 */
public class ThankRateListener implements View.OnClickListener {
    private final MainActivity activity;

    public ThankRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thankDialog.dismiss();
        activity.finish();
    }
}
