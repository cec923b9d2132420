/*
 * Once the interstitial closes, copies the video on the pager's visible page into the gallery,
 * shows a video-saved toast and updates the activity's menu visibility.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.player.common.helpers.AppUtils;
import app.player.common.helpers.InterstitialAdLoader;
import app.player.StatusFiles;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

import java.io.File;
import java.util.Objects;

public final class SaveVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final Whatsapp_VideoViewActivity activity;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(activity);
        // The page index selects the file from StatusFiles.cachedVideos, so the pager and that
        // list must keep the same order and size.
        AppUtils.saveToGallery(activity, new File(StatusFiles.cachedVideos.get(activity.binding.viewPager.getCurrentItem()).path));
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.video_saved), Toast.LENGTH_LONG).show();
        activity.updateMenuVisibility();
    }

    public SaveVideoAction(Whatsapp_VideoViewActivity activity) {
        this.activity = activity;
    }
}
