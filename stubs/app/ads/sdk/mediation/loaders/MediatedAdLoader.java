package app.ads.sdk.mediation.loaders;

/**
 * Stand-in for the GreedyGame SDK's mediation loader; no partner network is part of this build, so
 * a load finds nothing.
 */
public abstract class MediatedAdLoader {
    public void load() {
    }
}
