/*
 * After the ad closes, marks the tapped video as played and opens the player with the adapter's
 * full filtered list and the tapped index.
 */
package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;

public final class PlayRecentVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        PrefsHelper.getInstance(adapter.activity).savePlayed(true, "" + adapter.filteredVideos.get(position).name);
        Intent intent = new Intent(adapter.activity, VideoPlayerActivity.class);
        // These flags launch the player into a new task on every call rather than reusing an
        // existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The cast selects putExtra's Serializable overload, so the list's runtime class must
        // implement Serializable.
        intent.putExtra("list", (Serializable) adapter.filteredVideos);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
    }

    public PlayRecentVideoAction(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
