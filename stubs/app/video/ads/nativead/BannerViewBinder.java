package app.video.ads.nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ad-in-list library's callbacks that put a banner into a list row and take it
 * out again.
 */
public interface BannerViewBinder {
    void addAdView(ViewGroup outer, AdView adView);

    ViewGroup createLayout(ViewGroup parent);

    void removeAdView(ViewGroup outer, AdView adView);
}
