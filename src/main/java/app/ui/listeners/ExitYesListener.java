/*
 * On click, shows the app-wide interstitial ad and passes SwapDialogsAction, built around this
 * listener, as what runs after it.
 */
package app.ui.listeners;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

public class ExitYesListener implements View.OnClickListener {
    /**
     * Package-private and visible to SwapDialogsAction, which is handed this listener.
     */
    final DashBoardActivity activity;

    public ExitYesListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyApplication.interstitialAdLoader.showInterstitial(new SwapDialogsAction(this));
    }
}
