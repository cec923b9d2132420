package app.ads.sdk.mediation;

import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Partner;

/**
 * Stand-in for the GreedyGame SDK's request to a mediation loader.
 */
public class AdRequest {
    public final NativeMediatedAsset asset;
    public final Partner partner;

    public AdRequest(Object context, NativeMediatedAsset asset, AdRequestSource source, Partner partner) {
        this.asset = asset;
        this.partner = partner;
    }

    public enum AdRequestSource {
        S2S_CLIENT
    }
}
