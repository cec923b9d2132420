package app.ads.core.processing;

import app.ads.core.nativeview.model.ReportItem;
import app.ads.core.nativeview.provider.AdProviderCallback;
import com.greedygame.core.adview.modals.UnitConfig;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GreedyGame SDK's ad provider: the active ads and queues per unit.
 */
public class AdProvider implements AdProviderCallback {
    public final Map<String, ReportItem> activeAds = new HashMap<>();
    public final Map<String, ArrayDeque<ReportItem>> adQueues = new HashMap<>();

    public void addActiveAd(ReportItem item, String unitId) {
        activeAds.put(unitId, item);
    }

    public void finishUnit(UnitConfig unitConfig) {
    }

    public void reportFailure(String message) {
    }
}
