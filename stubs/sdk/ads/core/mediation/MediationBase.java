package sdk.ads.core.mediation;

import android.content.Context;
import app.velmetro.AdCache;
import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import sdk.ads.core.mediation.listeners.MediatedAdsEventListener;
import sdk.ads.core.mediation.listeners.MediationListener;

/**
 * Stand-in for the GreedyGame SDK's mediation of one ad through a partner network; no partner
 * network is part of this build, so a start reports "no fill" to the listeners.
 */
public abstract class MediationBase {
    public static final HashMap<Integer, MediationBase> INSTANCES = new HashMap<>();

    public List<MediationListener> listeners = new CopyOnWriteArrayList<>();

    public MediationBase(Builder builder) {
        if (builder.processor != null) {
            listeners.add(builder.processor);
        }
    }

    public static int keyFor(Ad ad) {
        return ad.sessionId != null ? ad.sessionId.hashCode() : 0;
    }

    public void start() {
        for (MediationListener listener : listeners) {
            listener.onMediationError("No fill");
        }
    }

    public void destroy() {
        listeners.clear();
    }

    public static final class Builder {
        public final Context context;
        public Ad ad;
        public Partner partner;
        public AppConfig appConfig;
        public Object configData;
        public String basePath;
        public AdCache assetManager;
        public MediationListener processor;
        public MediatedAdsEventListener eventListener;
        public UnitConfig unitConfig;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
