/*
 * Resolves orientation, colours and drawables from an Android context, using the theme-aware
 * resource getters from API 23 (M) on and the older ones below it. Null input is handled per
 * method: isLandscape throws, getColorCompat returns -1 and getDrawableCompat returns a shared
 * empty drawable.
 */
package app.logging;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;

/**
 * Helpers for reading resources and configuration state.
 */
public final class ViewUtils {

    /**
     * One instance is returned for every null context, so a caller that changes its bounds or
     * paint changes it for all other callers.
     */
    public static final ShapeDrawable fallbackDrawable = new ShapeDrawable();

    public static boolean isLandscape(final Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("mActivity");
        }

        final Resources resources = activity.getResources();
        final int orientation = resources.getConfiguration().orientation;

        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @SuppressWarnings("deprecation")
    public static int getColorCompat(final Context context, int resource) {
        if (context == null) {
            // -1 packs to 0xFFFFFFFF, which is opaque white as an ARGB int, so callers cannot tell
            // this case from a resolved white colour.
            return -1;
        }
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getResources().getColor(resource, context.getTheme());
        } else {
            color = context.getResources().getColor(resource);
        }
        return color;
    }

    @SuppressWarnings("deprecation")
    public static Drawable getDrawableCompat(final Context context, int resource) {
        if (context == null) {
            return fallbackDrawable;
        }

        final Drawable drawable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = context.getResources().getDrawable(resource, context.getTheme());
        } else {
            drawable = context.getResources().getDrawable(resource);
        }

        return drawable;
    }

    private ViewUtils() {}
}
