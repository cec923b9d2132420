package base.sdk.ads.lifecycle;

/**
 * Stand-in for the GreedyGame SDK's listener of its own destruction, under the name the request
 * side uses.
 */
public interface DestroyListener {
    void onDestroy();
}
