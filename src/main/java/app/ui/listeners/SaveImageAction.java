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
        Whatsapp_ImageViewActivity this_ = this.activity;
        Objects.requireNonNull(this_);
        // The current pager page indexes StatusFiles.cachedImages, so the pager and that list must
        // hold the same items in the same order.
        AppUtils.saveToGallery(this_, new File(StatusFiles.cachedImages.get(this_.binding.viewPager.getCurrentItem()).path));
        Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.image_saved), 1).show();
        // The refresh runs after the copy and the toast.
        this_.refreshAfterSave();
    }

    public SaveImageAction(Whatsapp_ImageViewActivity activity) {
        this.activity = activity;
    }
}
