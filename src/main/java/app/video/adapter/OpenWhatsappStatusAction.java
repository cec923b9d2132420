/*
 * Starts the saved-status activity for one media item once the ad loader reports that its ad has
 * closed, passing the item's path, its position and the fixed call tag "recent".
 */
package app.video.adapter;

import android.content.Intent;

import app.player.common.model.MediaItem;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

public final class OpenWhatsappStatusAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoItemClickListener itemClickListener;
    public final MediaItem item;
    public final int position;

    @Override
    public final void onAdClosed() {
        VideoItemClickListener itemClickListener = this.itemClickListener;
        MediaItem item = this.item;
        int itemPosition = this.position;
        // The intent is built and started with the context of the adapter behind the video click
        // listener.
        Intent intent = new Intent(itemClickListener.adapter.context, Whatsapp_StatusSavedActivity.class);
        intent.putExtra("path", item.path);
        intent.putExtra("call", "recent");
        // The position sent is the one captured at construction, not recomputed when the ad
        // closes.
        intent.putExtra("position", itemPosition);
        itemClickListener.adapter.context.startActivity(intent);
    }


	public OpenWhatsappStatusAction(VideoItemClickListener videoListener, MediaItem item, int position) {
        this.itemClickListener = videoListener;
        this.item = item;
        this.position = position;
    }

}
