/*
 * Runnable that forwards one stored impression event to a view's impression tracker, doing nothing
 * when that view has no tracker.
 */
package app.ads.nativeview;

import com.greedygame.core.adview.GGAdViewImpl;
import lib.ads.core.view.event.ImpressionEvent;
import lib.ads.core.view.listener.ImpressionTracker;

public final class ImpressionTask implements Runnable {
    public final Object view;
    public final ImpressionEvent impression;

    @Override
    public final void run() {
        // The view is held as Object and only cast here, so a non-GGAdViewImpl fails at run time.
        GGAdViewImpl gadView = (GGAdViewImpl) this.view;
        ImpressionTracker tracker = gadView.impressionTracker;
        if (tracker != null) {
            tracker.track(this.impression);
        }

    }

    public ImpressionTask(Object view, ImpressionEvent impression) {
        this.view = view;
        this.impression = impression;
    }
}
