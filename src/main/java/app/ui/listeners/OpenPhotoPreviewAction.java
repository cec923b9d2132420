package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.PhotoPreviewActivity;

import java.util.Objects;

/**
 * Runs after the interstitial closes, so the preview opens only once the ad is gone.
 */
public final class OpenPhotoPreviewAction implements InterstitialAdLoader.OnAdClosedListener {
    public final PhotoPreviewHost host;
    public final int itemId;

    @Override
    public final void onAdClosed() {
        PhotoPreviewHost this_ = this.host;
        int i = this.itemId;
        Objects.requireNonNull(this_);
        Bundle bundle = new Bundle();
        // The folder id is read from the host activity at close time, while the item id is the one
        // captured at construction.
        bundle.putInt("Key_FolderID", this_.activity.folderId);
        bundle.putInt("Key_ID", i);
        Intent intent = new Intent(this_.activity, PhotoPreviewActivity.class);
        intent.putExtras(bundle);
        this_.activity.startActivity(intent);
    }

    public OpenPhotoPreviewAction(PhotoPreviewHost host, int itemId) {
        this.host = host;
        this.itemId = itemId;
    }
}
