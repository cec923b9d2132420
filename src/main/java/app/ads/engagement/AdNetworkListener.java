/*
 * MoPub native network listener whose constructor takes an AdLoader and stores nothing.
 */
package app.ads.engagement;

import com.mopub.nativeads.MoPubNative;

public final class AdNetworkListener implements MoPubNative.MoPubNativeNetworkListener {
    public AdNetworkListener(AdLoader adLoader) {
    }
}
