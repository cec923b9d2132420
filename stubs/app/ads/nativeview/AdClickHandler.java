package app.ads.nativeview;

/**
 * Stand-in for the GreedyGame SDK's click handler of a unit.
 */
public class AdClickHandler {
    public final AdUnitController controller;

    public AdClickHandler(AdUnitController controller) {
        this.controller = controller;
    }
}
