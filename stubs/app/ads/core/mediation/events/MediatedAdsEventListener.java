package app.ads.core.mediation.events;

/**
 * Stand-in for the GreedyGame SDK's listener of mediated ad events, under the name the request
 * side uses; the processing side's name is its supertype.
 */
public interface MediatedAdsEventListener extends sdk.ads.core.mediation.listeners.MediatedAdsEventListener {
}
