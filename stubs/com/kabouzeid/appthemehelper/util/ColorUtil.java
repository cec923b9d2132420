package com.kabouzeid.appthemehelper.util;

import android.graphics.Color;

/**
 * Replacement for the colour helper of app-theme-helper (not served by the registry): only the
 * member the app calls.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** Scales the colour's HSV value by {@code by} (below 1 darkens), keeping its alpha. */
    public static int shiftColor(int color, float by) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1f, hsv[2] * by);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
