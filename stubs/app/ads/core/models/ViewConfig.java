package app.ads.core.models;

/**
 * Stand-in for the GreedyGame SDK's view settings of a template view.
 */
public class ViewConfig {
}
