package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;

public final class FinishAffinityAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ThankRateListener host;

    @Override
    public final void onAdClosed() {
        ThankRateListener this_ = this.host;
        // Closes the thank-you dialog, then finishes this activity and those below it sharing its
        // affinity.
        this_.activity.thankDialog.dismiss();
        this_.activity.finishAffinity();
    }

    public FinishAffinityAction(ThankRateListener host) {
        this.host = host;
    }
}
