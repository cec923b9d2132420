package app.ads.sdk.nativeview.format;

/**
 * Stand-in for the GreedyGame SDK's ad formats, under the name the render side uses.
 */
public enum AdFormat {
    UNKNOWN, S2S_NATIVE, ADMOB_NATIVE, ADMOB_BANNER, ADMOB_INTERSTITIAL, MOPUB_NATIVE, FAN_NATIVE,
    FAN_BANNER, FAN_INTERSTITIAL, S2S_INTERSTITIAL, INVALID
}
