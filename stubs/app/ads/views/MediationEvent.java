package app.ads.views;

/**
 * Stand-in for the GreedyGame SDK's mediation event.
 */
public class MediationEvent {
}
