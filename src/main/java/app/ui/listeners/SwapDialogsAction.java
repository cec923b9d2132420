package app.ui.listeners;

import app.player.common.helpers.InterstitialAdLoader;

public final class SwapDialogsAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ExitYesListener host;

    @Override
    public final void onAdClosed() {
        ExitYesListener this_ = this.host;
        // The exit dialog is dismissed before the thank-you dialog shows, so only one is on
        // screen.
        this_.activity.exitDialog.dismiss();
        this_.activity.thankDialog.show();
    }

    public SwapDialogsAction(ExitYesListener host) {
        this.host = host;
    }
}
