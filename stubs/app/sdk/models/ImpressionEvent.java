package app.sdk.models;

/**
 * Stand-in for the GreedyGame SDK's load errors of a unit.
 */
public enum ImpressionEvent {
    NO_INTERNET, EMPTY_UNIT_ID
}
