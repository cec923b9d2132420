/*
 * Handles a tap on a video thumbnail by routing it through the shared interstitial loader held
 * statically on the application class. It keeps the adapter, the video and the bind-time position
 * for the action that runs afterwards.
 */
package app.adapter;

import android.view.View;

import app.player.common.model.MediaItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final MediaItem video;
    public final int position;

    public VideoItemClickListener(VideoAdapter videoAdapter, MediaItem mediaItem, int itemPosition) {
        this.adapter = videoAdapter;
        this.video = mediaItem;
        this.position = itemPosition;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The interstitial is shown first. OpenRecentVideoAction opens the video once the ad
        // closes.
        MyApplication.interstitialAdLoader.showInterstitial(new OpenRecentVideoAction(this, this.video, this.position));
    }
}
