package com.mopub.common;

/**
 * Stand-in for MoPub's init listener (MoPub is not part of this build).
 */
public interface SdkInitializationListener {
}
