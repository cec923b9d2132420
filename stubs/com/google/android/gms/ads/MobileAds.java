package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' initialisation: it reports completion at once with no adapter
 * ready. No ad network is contacted.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous here; Google's initialize calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
