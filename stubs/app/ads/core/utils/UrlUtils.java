package app.ads.core.utils;

import android.content.Context;
import app.player.common.helpers.AppUtils;

/**
 * Stand-in for the GreedyGame SDK's URL helper.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }
}
