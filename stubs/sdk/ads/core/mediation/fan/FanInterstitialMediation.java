package sdk.ads.core.mediation.fan;

import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's Audience Network interstitial mediation.
 */
public class FanInterstitialMediation extends MediationBase {
    public FanInterstitialMediation(Builder builder) {
        super(builder);
    }
}
