/*
 * Drains a queue of ad unit ids one at a time. Invoking the task as a Kotlin no-argument function
 * starts the chain. Each step polls one id and loads it in a fresh ad view. That view's
 * PrefetchCallback calls prefetchNext again once loading ends. When the queue is empty, the
 * optional listener gets onQueueEmpty.
 */
package app.velmetro;

import app.logging.Logger;
import com.greedygame.core.adview.GGAdViewImpl;
import com.greedygame.core.adview.modals.UnitConfig;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sdk.core.callbacks.PrefetchListener;

public final class PrefetchTask extends Lambda<Unit> implements Function0<Unit> {
    public final ArrayDeque<String> queue;
    public final PrefetchListener listener;

    public PrefetchTask(ArrayDeque<String> queue, PrefetchListener listener) {
        // Arity zero, matching Function0.
        super(0);
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        prefetchNext();
        return Unit.INSTANCE;
    }

    /**
     * Prefetches the next unit in the queue, or notifies the listener once the queue is empty
     */
    public final void prefetchNext() {
        // poll removes the head and returns null on an empty deque, which ends the chain instead
        // of throwing.
        String unitId = queue.poll();
        if (unitId == null) {
            Logger.logDebug(TAG, "Prefetch Queue is empty.Stopping");
            if (listener != null) {
                listener.onQueueEmpty();
            }
            return;
        }
        Logger.logDebug(TAG, "Prefetching unit  " + unitId);
        GGAdViewImpl adView = new GGAdViewImpl(true);
        Logger.logDebug(TAG, "Preping to prefetch " + unitId);
        adView.setUnitConfig(new UnitConfig(unitId, null, 2, null));
        adView.loadAd(new PrefetchCallback(adView, this, unitId));
    }

    static final String TAG = "PrefetchHelper";
}
