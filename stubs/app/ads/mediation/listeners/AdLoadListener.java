package app.ads.mediation.listeners;

/**
 * Stand-in for the GreedyGame SDK's listener of partner impressions.
 */
public interface AdLoadListener {
    void onPartnerImpression();
}
