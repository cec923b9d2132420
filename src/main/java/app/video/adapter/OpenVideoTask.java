package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

import java.util.ArrayList;

/**
 * A tap on a private video, after the ad gate: marks it played and plays the shown list from it in
 * the player for hidden videos.
 */
public final class OpenVideoTask implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoAdapter adapter;
    public final int position;

    public OpenVideoTask(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        // The played flag is saved under the video's name before the player starts.
        PrefsHelper.getInstance(adapter.context).savePlayed(true, adapter.filteredVideos.get(position).name);
        Intent intent = new Intent(adapter.context, VideoPlayerLockActivity.class);
        // A new ArrayList is made that holds the shown items as they are at this moment.
        intent.putExtra("list", new ArrayList<>(adapter.filteredVideos));
        // position indexes that list, so playback starts at the tapped video.
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
