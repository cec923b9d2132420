package app.ads.sdk.util;

import android.util.DisplayMetrics;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

/**
 * Stand-in for the GreedyGame SDK's ad helpers.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static MediationType getMediationType(Partner partner) {
        return app.ads.sdk.mediation.AdConfigHelper.getMediationType(partner);
    }

    /** The ad's assets as a template reads them. */
    public static Object toAdData(Ad ad) {
        return ad.nativeAsset;
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return metrics == null ? dp : Math.round(dp * metrics.density);
    }
}
