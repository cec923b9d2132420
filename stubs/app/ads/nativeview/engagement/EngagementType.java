package app.ads.nativeview.engagement;

import com.greedygame.core.mediation.FillType;

/**
 * Stand-in for the GreedyGame SDK's engagement kinds, resolved from fill type and partner name.
 */
public enum EngagementType {
    URL, S2S_WINDOW, S2S_INTERSTITIAL, ADMOB, FACEBOOK, MOPUB_WINDOW, MOPUB_INTERSTITIAL, NONE;

    public static EngagementType resolve(FillType fillType, String partnerName) {
        if (fillType == FillType.S2S) {
            return "s2s_interstitial".equals(partnerName) ? S2S_INTERSTITIAL : URL;
        }
        return NONE;
    }
}
