package com.mopub.nativeads;

/**
 * Stand-in for MoPub's native ad: only its event listener type.
 */
public class NativeAd {
    public interface MoPubNativeEventListener {
    }
}
