package app.ads.engagement;

/**
 * Stand-in for the GreedyGame SDK's MoPub ad loader.
 */
public class AdLoader {
}
