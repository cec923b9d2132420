package app.ads.core.nativeview.format;

import com.greedygame.core.mediation.FillType;

/**
 * Stand-in for the GreedyGame SDK's ad formats, resolved from an ad's fill type and partner name.
 */
public enum AdFormat {
    UNKNOWN, S2S_NATIVE, ADMOB_NATIVE, ADMOB_BANNER, ADMOB_INTERSTITIAL, MOPUB_NATIVE, FAN_NATIVE,
    FAN_BANNER, FAN_INTERSTITIAL, S2S_INTERSTITIAL, INVALID;

    public static final Resolver resolver = new Resolver();

    public static final class Resolver {
        public AdFormat resolve(FillType fillType, String partnerName) {
            if (fillType == FillType.S2S) {
                return "s2s_interstitial".equals(partnerName) ? S2S_INTERSTITIAL : S2S_NATIVE;
            }
            if (partnerName == null) {
                return INVALID;
            }
            switch (partnerName) {
                case "admob": return ADMOB_NATIVE;
                case "admob_banner": return ADMOB_BANNER;
                case "admob_interstitial": return ADMOB_INTERSTITIAL;
                case "mopub": return MOPUB_NATIVE;
                case "fan": return FAN_NATIVE;
                case "fan_banner": return FAN_BANNER;
                case "fan_interstitial": return FAN_INTERSTITIAL;
                default: return INVALID;
            }
        }
    }
}
