/*
 * Reads the default display's metrics on each call and returns its width in pixels for the key
 * "pixel", its horizontal dpi for "dpi", or -1 for any other key.
 */
package app.player;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    public static float getDisplayValue(Context context, String key) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        if (key.equals("pixel"))
            return metrics.widthPixels;
        if (key.equals("dpi"))
            return metrics.xdpi;
        return -1;
    }
}
