package app.ads.clicks;

/**
 * Stand-in for the GreedyGame SDK's kinds of clicked unit.
 */
public enum AdUnitType {
    UNIT
}
