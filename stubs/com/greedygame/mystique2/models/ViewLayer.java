package com.greedygame.mystique2.models;

/**
 * Stand-in for one view layer of a GreedyGame template.
 */
public class ViewLayer {
    private String nativeAdView;

    public String getNativeAdView() {
        return nativeAdView;
    }
}
