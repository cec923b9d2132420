package app.ads.nativeview.models;

/**
 * Stand-in for the GreedyGame SDK's states of an ad's full-screen view.
 */
public enum AdUiiState {
    CLOSED, OPENED, LEFT_APPLICATION, CLICKED, IMPRESSION
}
