package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

/**
 * Closes the thank-you dialog and finishes DashBoardActivity and the screens below it, which ends the exit flow.
 */
public class ThankRateListener implements View.OnClickListener {
    final DashBoardActivity activity;

    public ThankRateListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.interstitialAdLoader.showInterstitial(new FinishAffinityAction(this));
    }
}
