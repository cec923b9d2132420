package app.ads.sdk.mediation;

import com.greedygame.core.mediation.FillType;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

/**
 * Stand-in for the GreedyGame SDK's mapping from an ad's partner to its mediation network.
 */
public final class AdConfigHelper {
    private AdConfigHelper() {
    }

    public static MediationType getMediationType(Partner partner) {
        if (partner == null || partner.fillType == FillType.S2S || partner.b == null) {
            return MediationType.S2S;
        }
        if (partner.b.startsWith("admob")) {
            return MediationType.ADMOB;
        }
        return partner.b.startsWith("fan") ? MediationType.FACEBOOK : MediationType.MOPUB;
    }
}
