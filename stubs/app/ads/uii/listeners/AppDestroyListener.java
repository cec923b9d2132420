package app.ads.uii.listeners;

/**
 * Stand-in for the GreedyGame SDK's listener of its own destruction.
 */
public interface AppDestroyListener {
    void onDestroy();
}
