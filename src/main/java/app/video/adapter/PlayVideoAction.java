package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Marks the tapped video as played, then opens the player with the shown videos (no ad rows) and the
 * tapped index.
 */
public final class PlayVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        // The played mark is keyed by name, so videos with the same name share it.
        PrefsHelper.getInstance(adapter.activity).savePlayed(true, "" + adapter.filteredVideos.get(position).name);
        Intent intent = new Intent(adapter.activity, VideoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The shown rows without their ad marker rows, and the tapped one's index among them.
        ArrayList<VideoItem> videos = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < adapter.filteredVideos.size(); i++) {
            if (adapter.filteredVideos.get(i).viewType != 5555) {
                index = i < position ? index + 1 : index;
                videos.add(adapter.filteredVideos.get(i));
            }
        }
        // This cast throws ClassCastException unless videos is a Serializable List, such as an
        // ArrayList.
        intent.putExtra("list", (Serializable) videos);
        intent.putExtra("position", index);
        adapter.activity.startActivity(intent);
    }


	public PlayVideoAction(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
