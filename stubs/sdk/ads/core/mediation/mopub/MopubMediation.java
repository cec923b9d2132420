package sdk.ads.core.mediation.mopub;

import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's MoPub mediation.
 */
public class MopubMediation extends MediationBase {
    public MopubMediation(Builder builder) {
        super(builder);
    }
}
