package sdk.ads.core.mediation;

import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

/**
 * Stand-in for the GreedyGame SDK's mapping from partner to network, under the name the processing
 * side uses.
 */
public final class AdConfigHelper {
    private AdConfigHelper() {
    }

    public static MediationType mediationTypeFor(Partner partner) {
        return app.ads.sdk.mediation.AdConfigHelper.getMediationType(partner);
    }
}
