package app.ads.nativeview.models;

/**
 * Stand-in for the GreedyGame SDK's unit formats.
 */
public enum AdFormat {
    NATIVE, INTERSTITIAL
}
