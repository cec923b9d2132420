package sdk.core.callbacks;

import sdk.core.ads.errors.ImpressionEvent;

/**
 * Stand-in for the GreedyGame SDK's listener of unit prefetching.
 */
public interface PrefetchListener {
    void onPrefetched(String unitId);

    void onPrefetchFailed(String unitId, ImpressionEvent cause);

    void onQueueEmpty();
}
