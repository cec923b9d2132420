package sdk.ads.core.mediation.admob;

import sdk.ads.core.config.NetworkConfig;
import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's AdMob banner mediation.
 */
public class AdMobBannerMediation extends MediationBase {
    public AdMobBannerMediation(Builder builder, NetworkConfig config) {
        super(builder);
    }
}
