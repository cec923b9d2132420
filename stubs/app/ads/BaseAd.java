package app.ads;

/**
 * Stand-in for the GreedyGame SDK's base of an engagement window.
 */
public abstract class BaseAd {
    public final AdHost host;

    public BaseAd(AdHost host, AdRequest<?> request) {
        this.host = host;
    }

    public abstract void render();
}
