package app.ads.sdk.mediation.loaders;

import app.ads.sdk.mediation.AdRequest;
import app.ads.views.MediationEvent;

/**
 * Stand-in for the GreedyGame SDK's Audience Network loader.
 */
public class FanLoader extends MediatedAdLoader {
    public FanLoader(AdRequest request, MediationEvent event) {
    }
}
