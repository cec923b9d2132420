package app.ads.sdk.mediation.loaders;

import app.ads.sdk.mediation.AdRequest;
import app.ads.views.MediationEvent;

/**
 * Stand-in for the GreedyGame SDK's MoPub loader.
 */
public class MopubLoader extends MediatedAdLoader {
    public MopubLoader(AdRequest request, MediationEvent event) {
    }
}
