/*
 * After the interstitial closes, hides the exit dialog and then shows the thank-you dialog, both
 * taken from the exit listener's activity.
 */
package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;

public final class SwapDialogsAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ExitYesListener host;

    @Override
    public final void onAdClosed() {
        host.activity.exitDialog.dismiss();
        host.activity.thankDialog.show();
    }

    public SwapDialogsAction(ExitYesListener host) {
        this.host = host;
    }
}
