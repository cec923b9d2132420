package app.sdk.listeners;

import app.sdk.models.ImpressionEvent;

/**
 * Stand-in for the GreedyGame SDK's handler of load errors.
 */
public interface LoadErrorHandler {
    void onLoadError(ImpressionEvent error);
}
