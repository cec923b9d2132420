package com.kabouzeid.appthemehelper.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Replacement for the theme-attribute helper of app-theme-helper (not served by the registry): only
 * the member the app calls.
 */
public final class ATHUtil {
    private ATHUtil() {
    }

    /** The colour the context's theme gives the attribute, 0 when the theme does not set it. */
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
