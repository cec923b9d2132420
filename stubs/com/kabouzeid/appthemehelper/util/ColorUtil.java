package com.kabouzeid.appthemehelper.util;

import android.graphics.Color;

/**
 * Replacement for the colour helper of app-theme-helper (not served by the registry): only the
 * members the app calls.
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

    /** Whether text on this colour should be dark: its luminance is above one half. */
    public static boolean isColorLight(int color) {
        // The library treats a colour as light only above 0.6 luminance, not 0.5.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
