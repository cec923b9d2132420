package app.ads.nativeview.models;

/**
 * Stand-in for the GreedyGame SDK's manual refresh request.
 */
public class RefreshRequest {
}
