package app.ads.uii;

import android.content.BroadcastReceiver;
import android.content.Context;
import app.ads.clicks.AdUiiType;
import app.ads.clicks.AdUnitType;
import app.ads.nativeview.models.ReportItem;
import com.greedygame.core.adview.modals.UnitConfig;

/**
 * Stand-in for the GreedyGame SDK's manager of an ad's full-screen view. It declares no member
 * named like the unit controller's own, which the SDK reads inside a with block.
 */
public class UiiManager {
    public Context context;
    public BroadcastReceiver listener;

    public void notify(ReportItem container, UnitConfig config, AdUnitType unitType, AdUiiType uiiType) {
    }

    public static final class Holder {
        public static final UiiManager instance = new UiiManager();
    }
}
