package com.kabouzeid.appthemehelper.util;

import android.content.Context;

/**
 * Replacement for the text-colour helper of app-theme-helper (not served by the registry): only the
 * member the app calls.
 */
public final class MaterialValueHelper {
    private MaterialValueHelper() {
    }

    /** Text colour for a background: near-black on a light one (dark = true), white on a dark one. */
    public static int getPrimaryTextColor(Context context, boolean dark) {
        return dark ? 0xDE000000 : 0xFFFFFFFF;
    }
}
