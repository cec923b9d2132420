package com.kabouzeid.appthemehelper.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Replacement for the theme-attribute helper of app-theme-helper (not served by the registry):
 * only the members the app calls.
 */
public final class ATHUtil {
    private ATHUtil() {
    }

    /** The colour the context's theme gives the attribute, 0 when the theme does not set it. */
    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, 0);
    }

    /** The colour the context's theme sets for {@code attr}, or {@code fallback} when it sets none. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
