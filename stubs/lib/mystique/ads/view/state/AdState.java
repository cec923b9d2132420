package lib.mystique.ads.view.state;

/**
 * Stand-in for the GreedyGame template engine's states of an ad view.
 */
public enum AdState {
    NO_FILL
}
