/*
 * After the interstitial closes, copies the image on the pager's current page to the gallery,
 * shows a saved toast and asks the activity to refresh.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.player.common.helpers.AppUtils;
import app.player.common.helpers.InterstitialAdLoader;
import app.player.StatusFiles;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;

import java.io.File;
import java.util.Objects;

public final class SaveImageAction implements InterstitialAdLoader.OnAdClosedListener {
    public final Whatsapp_ImageViewActivity activity;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(activity);
        // The pager's current page is used as the index into StatusFiles.cachedImages, so both
        // must list the images in the same order.
        AppUtils.saveToGallery(activity, new File(StatusFiles.cachedImages.get(activity.binding.viewPager.getCurrentItem()).path));
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.image_saved), Toast.LENGTH_LONG).show();
        activity.refreshAfterSave();
    }

    public SaveImageAction(Whatsapp_ImageViewActivity activity) {
        this.activity = activity;
    }
}
