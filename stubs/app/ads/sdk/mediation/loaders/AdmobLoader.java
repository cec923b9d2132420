package app.ads.sdk.mediation.loaders;

import app.ads.sdk.mediation.AdRequest;
import app.ads.views.MediationEvent;

/**
 * Stand-in for the GreedyGame SDK's AdMob loader.
 */
public class AdmobLoader extends MediatedAdLoader {
    public AdmobLoader(AdRequest request, MediationEvent event) {
    }
}
