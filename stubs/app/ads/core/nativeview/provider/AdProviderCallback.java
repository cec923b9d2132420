package app.ads.core.nativeview.provider;

/**
 * Stand-in for the GreedyGame SDK's callback of the ad provider.
 */
public interface AdProviderCallback {
}
