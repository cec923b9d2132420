/*
 * Receives the load result for one prefetched ad unit. Success or failure goes to the task's
 * listener, if it has one. The ad view is then destroyed and the task moves on to the next queued
 * unit, so units load one after another rather than in parallel.
 */
package app.velmetro;

import app.logging.Logger;
import com.greedygame.core.adview.GGAdViewImpl;
import sdk.core.ads.errors.ImpressionEvent;
import sdk.core.ads.listeners.ImpressionTracker;

public final class PrefetchCallback implements ImpressionTracker {
    public final GGAdViewImpl adView;
    public final PrefetchTask task;
    public final String unitId;

    public PrefetchCallback(GGAdViewImpl adView, PrefetchTask task, String unitId) {
        this.adView = adView;
        this.task = task;
        this.unitId = unitId;
    }

    @Override
    public void onAdLoaded() {
        Logger.logDebug(PrefetchTask.TAG, "Ad prefetched " + unitId);
        if (task.listener != null) {
            task.listener.onPrefetched(unitId);
        }
        // The view is destroyed before prefetchNext creates the next one, so only one view from
        // this chain is live at a time.
        adView.destroy();
        task.prefetchNext();
    }

    @Override
    public void onAdLoadFailed(ImpressionEvent cause) {
        Logger.logDebug(PrefetchTask.TAG, "Ad prefetch failed " + cause);
        if (task.listener != null) {
            task.listener.onPrefetchFailed(unitId, cause);
        }
        adView.destroy();
        task.prefetchNext();
    }

    @Override
    public void onAdOpened() {
        // Unused
    }

    @Override
    public void onAdClosed() {
        // Unused
    }

    @Override
    public void onRefreshReady() {
        // Unused
    }
}
