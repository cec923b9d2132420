/*
 * Runs once the interstitial ad closes and opens the video view activity for the tapped video. It
 * passes the video's path, the source tag "recent" and its list position as extras. It reaches a
 * Context through the click listener's adapter, so that adapter must still hold a context when the
 * ad closes.
 */
package app.adapter;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;
import app.player.common.model.MediaItem;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

import java.util.Objects;

public final class OpenRecentVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoItemClickListener clickListener;
    public final MediaItem video;
    public final int position;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(this.clickListener);
        Intent intent = new Intent(this.clickListener.adapter.context, Whatsapp_VideoViewActivity.class);
        intent.putExtra("path", this.video.path);
        intent.putExtra("call", "recent");
        intent.putExtra("position", this.position);
        this.clickListener.adapter.context.startActivity(intent);
    }

    public OpenRecentVideoAction(VideoItemClickListener videoItemClickListener, MediaItem mediaItem, int itemPosition) {
        this.clickListener = videoItemClickListener;
        this.video = mediaItem;
        this.position = itemPosition;
    }
}
