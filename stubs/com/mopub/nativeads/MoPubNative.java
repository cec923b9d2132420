package com.mopub.nativeads;

/**
 * Stand-in for MoPub's native ad loader: only its listener type.
 */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
    }
}
