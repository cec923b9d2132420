package lib.ads.core.view.event;

/**
 * Stand-in for the GreedyGame SDK's impression event of an ad view.
 */
public class ImpressionEvent {
}
