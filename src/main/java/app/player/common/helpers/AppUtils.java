package app.player.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.greedygame.core.adview.GGAdview;

import org.apache.commons.io.FileUtils;

import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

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
        // An empty tracker is passed, so nothing reacts to load results.
        adView.loadAd(new ImpressionTracker() { });
    }

    /** A value computed by initializer on first use. */
    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        // Kotlin's default lazy is synchronized, so the initializer runs at most once even across
        // threads.
        return LazyKt.lazy(initializer);
    }

    @SafeVarargs
    public static <T> List<T> arrayToList(T... items) {
        // The items are copied into an ArrayList because Arrays.asList is fixed-size. The result
        // can grow and shrink.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Opens url in the app that views it. */
    public static void openUrl(Context context, String url) {
        // NEW_TASK lets this start from a non-activity context, such as the application context.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Banner at the foot of a viewer; the ad SDK stand-in never fills it, so it is hidden. */
    public static void showStickyBannerAd(Activity activity, FrameLayout container) {
        container.setVisibility(View.GONE);
    }

    /** Whether a file name is a status image, by its extension. */
    public static boolean isImageFile(String fileName) {
        // Locale.ROOT keeps the lowering the same in every locale, so ".JPG" matches in any
        // language setting.
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".webp");
    }

    /** Whether a file name is a status video, by its extension. */
    public static boolean isVideoFile(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv")
                || name.endsWith(".webm");
    }

    /**
     * Copies a status file into the save folder (R.string.save_image or save_video under external
     * storage, where the saved tab lists it) and lets the media scanner add it to the gallery.
     */
    public static void saveToGallery(Context context, File file) {
        // The string resource is appended to the storage path exactly as it is, with no separator
        // added. A video extension picks the video folder; anything else goes to the image folder.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + context.getString(isVideoFile(file.getName()) ? R.string.save_video : R.string.save_image));
        try {
            FileUtils.copyFileToDirectory(file, folder);
            // The copy in the save folder is scanned, not the source file.
            MediaScannerConnection.scanFile(context, new String[]{new File(folder, file.getName()).getAbsolutePath()}, null, null);
        } catch (IOException e) {
            // On a failed copy the error is only logged. Nothing is scanned and the user is not
            // told.
            Log.e("AppUtils", "saveToGallery: " + file, e);
        }
    }

    /** A string setting (the PIN under "password"), "" when unset. */
    public static String getPreference(Context context, String key) {
        // This uses the same default store as PrefsHelper, so the keys share one namespace.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** Native banner above a list; the ad SDK stand-in never fills it, so the container stays empty. */
    public static void showNativeBanner(Activity activity, FrameLayout container) {
    }

    /** The videos with the ad marker row after every fifth video (the marker is one shared item). */
    public static ArrayList<VideoItem> insertEveryFifth(List<VideoItem> videos, VideoItem marker) {
        // Example: 12 videos give 14 rows, with markers after the 5th and 10th. 10 videos give 12,
        // ending in a marker. Fewer than 5 give no marker.
        ArrayList<VideoItem> mixed = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            mixed.add(videos.get(i));
            if (i % 5 == 4) {
                mixed.add(marker);
            }
        }
        return mixed;
    }
}
