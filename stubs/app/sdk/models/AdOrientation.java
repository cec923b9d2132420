package app.sdk.models;

/**
 * Stand-in for the GreedyGame SDK's refresh policies of a unit.
 */
public enum AdOrientation {
    AUTO, MANUAL
}
