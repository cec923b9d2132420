package lib.mystique.ads.view.state;

/**
 * Stand-in for the GreedyGame template engine's observable state of an ad view; no observer
 * registers in this build.
 */
public class StateObservable {
    public AdState state;

    public void notifyObservers() {
    }
}
