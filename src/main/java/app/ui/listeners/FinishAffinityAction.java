/*
 * After the interstitial closes, dismisses the thank-you dialog held by the rate listener's
 * activity, then finishes that activity along with the activities below it in the task that share
 * its affinity.
 */
package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;

public final class FinishAffinityAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ThankRateListener host;

    @Override
    public final void onAdClosed() {
        host.activity.thankDialog.dismiss();
        host.activity.finishAffinity();
    }

    public FinishAffinityAction(ThankRateListener host) {
        this.host = host;
    }
}
