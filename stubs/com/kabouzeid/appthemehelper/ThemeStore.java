package com.kabouzeid.appthemehelper;

import android.content.Context;
import android.graphics.Color;

/**
 * Replacement for the theme store of app-theme-helper (not served by the registry): only the member
 * the app calls. It reads the colours MyApplication writes on the first run.
 */
public final class ThemeStore {
    private ThemeStore() {
    }

    /** The stored primary colour, grey when none is stored. */
    public static int primaryColor(Context context) {
        // Unlike the library, which falls back to the theme's primary colour, this gives grey when
        // no colour is stored.
        return context.getSharedPreferences("[[jdoe_app-theme-helper]]", Context.MODE_PRIVATE)
                .getInt("primary_color", Color.GRAY);
    }
}
