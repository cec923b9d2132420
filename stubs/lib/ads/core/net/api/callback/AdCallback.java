package lib.ads.core.net.api.callback;

/**
 * Stand-in for the GreedyGame SDK's cancellable network call.
 */
public interface AdCallback {
    void cancel();
}
