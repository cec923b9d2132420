package app.ads.nativeview;

/**
 * Stand-in for the GreedyGame SDK's holder of a unit controller.
 */
public class AdUnitHost {
    public AdUnitController unitController;
}
