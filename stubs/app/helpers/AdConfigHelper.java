package app.helpers;

import com.greedygame.core.network.model.responses.Ad;
import sdk.commons.models.AdConfig;

/**
 * Stand-in for the GreedyGame SDK's template settings of an ad.
 */
public final class AdConfigHelper {
    private AdConfigHelper() {
    }

    public static AdConfig forAd(Ad ad) {
        return new AdConfig();
    }
}
