/*
 * Once the interstitial closes, opens PhotoPreviewActivity with the host activity's folder id and
 * the chosen item id packed as extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.PhotoPreviewActivity;

import java.util.Objects;

public final class OpenPhotoPreviewAction implements InterstitialAdLoader.OnAdClosedListener {
    public final PhotoPreviewHost host;
    public final int itemId;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(host);
        Bundle bundle = new Bundle();
        // The folder id is read from the host when the ad closes, not when this action was
        // created, while itemId is fixed at construction.
        bundle.putInt("Key_FolderID", host.activity.folderId);
        bundle.putInt("Key_ID", itemId);
        Intent intent = new Intent(host.activity, PhotoPreviewActivity.class);
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
    }

    public OpenPhotoPreviewAction(PhotoPreviewHost host, int itemId) {
        this.host = host;
        this.itemId = itemId;
    }
}
