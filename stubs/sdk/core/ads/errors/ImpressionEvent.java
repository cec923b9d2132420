package sdk.core.ads.errors;

/**
 * Stand-in for the GreedyGame SDK's load errors of an ad view.
 */
public enum ImpressionEvent {
    NO_FILL
}
