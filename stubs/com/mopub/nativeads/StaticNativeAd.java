package com.mopub.nativeads;

/**
 * Stand-in for MoPub's static native ad: its privacy icon.
 */
public class StaticNativeAd {
    private String privacyInformationIconImageUrl;
    private String privacyInformationIconClickThroughUrl;

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }
}
