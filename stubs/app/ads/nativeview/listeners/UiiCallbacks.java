package app.ads.nativeview.listeners;

/**
 * Stand-in for the GreedyGame SDK's callbacks of an ad's full-screen view.
 */
public interface UiiCallbacks {
    void onUiiClosed();

    void onUiiOpened();

    void onLeftApplication();

    void onClick();
}
