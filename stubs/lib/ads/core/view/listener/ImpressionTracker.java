package lib.ads.core.view.listener;

import lib.ads.core.view.event.ImpressionEvent;

/**
 * Stand-in for the GreedyGame SDK's impression tracker of an ad view.
 */
public interface ImpressionTracker {
    void track(ImpressionEvent event);

    void onViewShown();

    void onViewAttached();
}
