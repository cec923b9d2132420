/*
 * After the ad closes, records the chosen search result as played and opens the player with the
 * whole filtered list and the chosen index.
 */
package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;

public final class PlayLocalVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final SearchVideoAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        // position indexes filteredVideos as it stands when the ad closes; the "" prefix turns a
        // null name into "null".
        PrefsHelper.getInstance(adapter.context).savePlayed(true, "" + adapter.filteredVideos.get(position).name);
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The cast selects the Serializable overload of putExtra, so the list's runtime class must
        // implement Serializable.
        intent.putExtra("list", (Serializable) adapter.filteredVideos);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }


	public PlayLocalVideoAction(SearchVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
