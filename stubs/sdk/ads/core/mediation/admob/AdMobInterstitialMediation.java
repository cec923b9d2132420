package sdk.ads.core.mediation.admob;

import sdk.ads.core.config.NetworkConfig;
import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's AdMob interstitial mediation.
 */
public class AdMobInterstitialMediation extends MediationBase {
    public AdMobInterstitialMediation(Builder builder, NetworkConfig config) {
        super(builder);
    }
}
