/*
 * Countdown that triggers an ad refresh when it runs out. Ticks are ignored. On finish it clears
 * the controller's timer reference, logs the current ad and refresh policy, and calls refreshAd.
 */
package app.ads.nativeview;

import app.ads.sdk.nativeview.report.ReportItem;
import com.greedygame.core.network.model.responses.Ad;
import lib.ads.util.PausableCountDownTimer;
import app.logging.Logger;

public final class RefreshTimer extends PausableCountDownTimer {

    public final AdUnitController controller;

    @Override
    public void onTick(long millisUntilFinished) {
    }


    @Override
    public void onFinish() {

        // Cleared before refreshAd runs, so during the refresh the controller no longer holds this
        // finished timer.
        controller.refreshTimer = null;

        // Log
        String adInfo = null;
        ReportItem current = controller.getAdContainer();
        if (current != null) {
            Ad ad = current.ad;
            if (ad != null) {
                // Stays null when no ad is present, and the log then shows the text "null".
                adInfo = ad.c;
            }
        }
        Logger.logDebug("PausableCountDownTimer", "Timer Finished " + adInfo + " Refresh Policy "
                + controller.refreshPolicy);

        // Refresh
        controller.refreshAd();
    }

    public RefreshTimer(AdUnitController controller, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
    }
}
