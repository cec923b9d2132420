/*
 * Limits how long the owner's ad request may run. Each tick logs the remaining time. On finish it
 * cancels and clears the pending request, dispatches an invalid-ad signal with the timeout reason,
 * and reports the same reason through the owner's init-failure handling.
 */
package app.ads.nativeview;

import android.os.CountDownTimer;

import app.ads.sdk.signals.dispatch.SignalDispatcher;
import com.greedygame.core.signals.AdInvalidSignal;
import lib.ads.core.net.api.callback.AdCallback;
import app.logging.Logger;

public final class RequestTimeoutTimer extends CountDownTimer {
    public final RequestController owner;

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logDebug(owner.tag, "network request timeout pending time " + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        String tag = owner.tag;
        StringBuilder message = new StringBuilder()
                .append("Ad Request timed out as per setting.Cancelling request for ");
        Logger.logError(tag, message.append(owner.unitConfig.name).toString());
        // The request may already be gone, so cancel runs only when one is pending.
        AdCallback request = owner.request;
        if (request != null) {
            request.cancel();
        }

        // Cleared whether or not a request existed, so later code sees no request in flight.
        owner.request = null;
        // The signal text matches the reason passed to handleInitFailure below, which keeps the
        // two reports in agreement.
        new SignalDispatcher(new AdInvalidSignal(
                0L, null, null, null, null,
                "Request Timed out wrt pub config", 31, null),
                null).dispatch();
        owner.handleInitFailure("Request Timed out wrt pub config");
    }

    public RequestTimeoutTimer(RequestController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
}
