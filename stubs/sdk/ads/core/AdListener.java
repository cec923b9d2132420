package sdk.ads.core;

/**
 * Stand-in for the GreedyGame SDK's ad listener of its processing side.
 */
public interface AdListener {
}
