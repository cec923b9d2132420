package sdk.ads.core.mediation.fan;

import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's Audience Network native mediation.
 */
public class FanMediation extends MediationBase {
    public FanMediation(Builder builder) {
        super(builder);
    }
}
