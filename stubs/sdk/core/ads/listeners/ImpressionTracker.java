package sdk.core.ads.listeners;

import sdk.core.ads.errors.ImpressionEvent;

/**
 * Stand-in for the GreedyGame SDK's load callback of an ad view; each event is ignored unless
 * overridden.
 */
public interface ImpressionTracker {
    default void onAdLoaded() {
    }

    default void onAdLoadFailed(ImpressionEvent cause) {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onRefreshReady() {
    }
}
