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
        Whatsapp_VideoViewActivity this_ = this.activity;
        Objects.requireNonNull(this_);
        // The current pager page indexes StatusFiles.cachedVideos, so the pager and that list must
        // hold the same items in the same order.
        AppUtils.saveToGallery(this_, new File(StatusFiles.cachedVideos.get(this_.binding.viewPager.getCurrentItem()).path));
        Toast.makeText(this_.getApplicationContext(), this_.getString(R.string.video_saved), 1).show();
        // The refresh runs after the copy and the toast.
        this_.updateMenuVisibility();
    }

    public SaveVideoAction(Whatsapp_VideoViewActivity activity) {
        this.activity = activity;
    }
}
