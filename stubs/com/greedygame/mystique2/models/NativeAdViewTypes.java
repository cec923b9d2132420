package com.greedygame.mystique2.models;

import java.util.Locale;

/**
 * Stand-in for the GreedyGame template engine's native view tags.
 */
public enum NativeAdViewTypes {
    CTA, DESCRIPTION, TITLE, ICON, IMAGE, ADVERTISER, PRICE, RATING, STORE, MEDIA_VIEW;

    public String getValue() {
        return name().toLowerCase(Locale.ROOT);
    }
}
