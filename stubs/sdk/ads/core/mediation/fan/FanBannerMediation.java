package sdk.ads.core.mediation.fan;

import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's Audience Network banner mediation.
 */
public class FanBannerMediation extends MediationBase {
    public FanBannerMediation(Builder builder) {
        super(builder);
    }
}
