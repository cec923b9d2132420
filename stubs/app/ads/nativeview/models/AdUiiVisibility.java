package app.ads.nativeview.models;

/**
 * Stand-in for the GreedyGame SDK's visibility of an ad's full-screen view.
 */
public enum AdUiiVisibility {
    CLOSE, OPEN
}
