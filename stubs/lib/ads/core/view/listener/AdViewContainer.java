package lib.ads.core.view.listener;

/**
 * Stand-in for the GreedyGame SDK's ad view as its render tasks see it.
 */
public interface AdViewContainer {
}
