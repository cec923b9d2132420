/*
 * Implements the MoPub native event listener interface but declares no members.
 */
package app.ads.engagement;

import com.mopub.nativeads.NativeAd;

public final class AdEventListener implements NativeAd.MoPubNativeEventListener {
}
