package app.player.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.greedygame.core.adview.GGAdview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import sdk.core.ads.listeners.ImpressionTracker;

/**
 * Static helpers shared by the screens.
 */
public final class AppUtils {
    /** The native ad shown last; NativeAdRenderer destroys it when the next one arrives. */
    public static UnifiedNativeAd nativeAd;

    private AppUtils() {
    }

    /** Asks the banner slot for an ad; the ad SDK stand-in answers "no fill", so it stays empty. */
    public static void configureAdView(GGAdview adView) {
        adView.loadAd(new ImpressionTracker() { });
    }

    /** A value computed by initializer on first use. */
    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    @SafeVarargs
    public static <T> List<T> arrayToList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Opens url in the app that views it. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
