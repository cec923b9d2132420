package com.mopub.nativeads;

/**
 * Stand-in for MoPub's video native ad: its privacy icon and video; with no video nothing is
 * drawn.
 */
public class VideoNativeAd {
    private String privacyInformationIconImageUrl;
    private String privacyInformationIconClickThroughUrl;

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public void render(MediaLayout mediaLayout) {
    }
}
