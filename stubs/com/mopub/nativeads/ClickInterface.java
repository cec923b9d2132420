package com.mopub.nativeads;

/**
 * Stand-in for MoPub's native click interface.
 */
public interface ClickInterface {
}
