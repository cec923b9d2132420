package app.velmetro;

import app.ads.nativeview.AdUnitController;
import app.ads.nativeview.models.ReportItem;
import app.ads.sdk.mediation.AdResponse;
import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.network.model.responses.Ad;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import sdk.ads.core.mediation.MediationBase;

/**
 * Stand-in for the GreedyGame SDK's store of units, their ad queues and mediations. It declares no
 * member named like the unit controller's own, which the SDK reads inside a run block.
 */
public class ReportStore {
    public static final ReportStore INSTANCE = new ReportStore();
    public static final ReportStore instance = INSTANCE;

    public final ConcurrentHashMap<String, MediationBase> entries = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ArrayDeque<ReportItem>> adQueue = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, WeakReference<AdUnitController>> controllers =
            new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ReportItem> adContainer = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, MediationBase> mediationCache = new ConcurrentHashMap<>();

    public AdResponse getResponse(Ad ad) {
        return null;
    }

    public void notifyCache(ReportItem item, String unitId) {
    }

    public void requestInit(ReportItem removed, AppConfig config, UnitConfig unitConfig,
                            AdUnitController controller, Boolean manual) {
    }
}
