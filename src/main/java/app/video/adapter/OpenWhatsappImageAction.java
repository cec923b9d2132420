/*
 * Starts the image viewer activity for one media item when the ad loader reports that its ad has
 * closed, passing the item's path, its position and the fixed call tag "recent".
 */
package app.video.adapter;

import android.content.Intent;

import app.player.common.model.MediaItem;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;

public final class OpenWhatsappImageAction implements InterstitialAdLoader.OnAdClosedListener {
    public final ImageItemClickListener itemClickListener;
    public final MediaItem item;
    public final int position;

    @Override
    public final void onAdClosed() {
        ImageItemClickListener itemClickListener = this.itemClickListener;
        MediaItem item = this.item;
        int itemPosition = this.position;
        // The intent is built and started with the adapter's context, reached through the click
        // listener.
        Intent intent = new Intent(itemClickListener.adapter.context, Whatsapp_ImageViewActivity.class);
        intent.putExtra("path", item.path);
        intent.putExtra("call", "recent");
        // The position sent is the one captured at construction; it is not looked up again when
        // the ad closes.
        intent.putExtra("position", itemPosition);
        itemClickListener.adapter.context.startActivity(intent);
    }

    public OpenWhatsappImageAction(ImageItemClickListener imageListener, MediaItem item, int position) {
        this.itemClickListener = imageListener;
        this.item = item;
        this.position = position;
    }

}
