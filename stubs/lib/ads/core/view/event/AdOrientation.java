package lib.ads.core.view.event;

/**
 * Stand-in for the GreedyGame SDK's refresh policies, under the name the render side uses.
 */
public enum AdOrientation {
    AUTO, MANUAL
}
