package app.ads.sdk.mediation.loaders;

import app.ads.sdk.mediation.AdRequest;
import app.ads.views.MediationEvent;
import com.greedygame.core.network.model.responses.Ad;

/**
 * Stand-in for the GreedyGame SDK's loader of its own (server-to-server) ads.
 */
public class S2SLoader extends MediatedAdLoader {
    public S2SLoader(Ad ad, AdRequest request, MediationEvent event) {
    }
}
