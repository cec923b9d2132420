package app.ads.clicks;

/**
 * Stand-in for the GreedyGame SDK's kinds of click: inside the ad's full-screen view or outside
 * the app.
 */
public enum AdUiiType {
    UII, EXTERNAL
}
