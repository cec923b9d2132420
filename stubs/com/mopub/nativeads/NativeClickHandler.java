package com.mopub.nativeads;

import android.content.Context;

/**
 * Stand-in for MoPub's native click handler.
 */
public class NativeClickHandler {
    public NativeClickHandler(Context context) {
    }
}
