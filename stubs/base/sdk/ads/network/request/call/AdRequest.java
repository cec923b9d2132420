package base.sdk.ads.network.request.call;

/**
 * Stand-in for the GreedyGame SDK's running bid request.
 */
public class AdRequest implements lib.ads.core.net.api.callback.AdCallback {
    @Override
    public void cancel() {
    }
}
