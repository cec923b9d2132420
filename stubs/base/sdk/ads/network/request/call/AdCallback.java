package base.sdk.ads.network.request.call;

/**
 * Stand-in for the GreedyGame SDK's network call, as its listener sees it.
 */
public interface AdCallback<A, B> {
}
