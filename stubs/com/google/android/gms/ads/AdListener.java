package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener: the callbacks an ad view reports to.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
