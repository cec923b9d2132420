package sdk.ads.core.mediation.listeners;

/**
 * Stand-in for the GreedyGame SDK's listener of mediated ad events.
 */
public interface MediatedAdsEventListener {
}
