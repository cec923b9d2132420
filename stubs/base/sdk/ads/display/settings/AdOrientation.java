package base.sdk.ads.display.settings;

/**
 * Stand-in for the GreedyGame SDK's refresh policies, under the name the request side uses.
 */
public enum AdOrientation {
    AUTO, MANUAL
}
