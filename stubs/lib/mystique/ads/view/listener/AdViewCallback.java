package lib.mystique.ads.view.listener;

/**
 * Stand-in for the GreedyGame template engine's ad view as its render task sees it.
 */
public interface AdViewCallback {
}
