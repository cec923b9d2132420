package app.player.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.greedygame.core.adview.GGAdview;

import org.apache.commons.io.FileUtils;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Static helpers shared by the screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Sets up a banner slot; the ad SDK stand-in never fills it, so the empty slot is hidden. */
    public static void configureAdView(GGAdview adView) {
        adView.setVisibility(View.GONE);
    }

    /** Banner at the foot of a viewer; the ad SDK stand-in never fills it, so it is hidden. */
    public static void showStickyBannerAd(Activity activity, FrameLayout container) {
        container.setVisibility(View.GONE);
    }

    /** Whether a file name is a status image, by its extension. */
    public static boolean isImageFile(String fileName) {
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
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + context.getString(isVideoFile(file.getName()) ? R.string.save_video : R.string.save_image));
        try {
            FileUtils.copyFileToDirectory(file, folder);
            MediaScannerConnection.scanFile(context, new String[]{new File(folder, file.getName()).getAbsolutePath()}, null, null);
        } catch (IOException e) {
            Log.e("AppUtils", "saveToGallery: " + file, e);
        }
    }
}
