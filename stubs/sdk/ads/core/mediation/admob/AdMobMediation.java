package sdk.ads.core.mediation.admob;

import sdk.ads.core.config.NetworkConfig;
import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's AdMob native mediation.
 */
public class AdMobMediation extends MediationBase {
    public AdMobMediation(Builder builder, NetworkConfig config) {
        super(builder);
    }
}
