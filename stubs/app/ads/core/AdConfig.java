package app.ads.core;

/**
 * Stand-in for the GreedyGame SDK's ad settings of a template view.
 */
public class AdConfig {
}
