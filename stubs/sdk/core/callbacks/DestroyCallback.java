package sdk.core.callbacks;

/**
 * Stand-in for the GreedyGame SDK's listener of its own destruction, under the template side's
 * name.
 */
public interface DestroyCallback {
    void onDestroy();
}
