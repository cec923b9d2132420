package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;

/**
 * Plays from filteredVideos, so position indexes the filtered list and the player receives only
 * the filtered videos.
 */
public final class PlayLocalVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final PlayLocalVideoListener playLocalVideoListener;

    @Override
    public final void onAdClosed() {
        PlayLocalVideoListener playLocalVideoListener = this.playLocalVideoListener;
        // The played state is stored by name, so two videos with one name share it.
        PrefsHelper.getInstance(playLocalVideoListener.holder.adapter.context).savePlayed(true, "" + playLocalVideoListener.holder.adapter.filteredVideos.get(playLocalVideoListener.holder.position).name);
        Intent intent = new Intent(playLocalVideoListener.holder.adapter.context, VideoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The cast needs filteredVideos to be a Serializable List, or it throws
        // ClassCastException.
        intent.putExtra("list", (Serializable) playLocalVideoListener.holder.adapter.filteredVideos);
        intent.putExtra("position", playLocalVideoListener.holder.position);
        playLocalVideoListener.holder.adapter.context.startActivity(intent);
    }


	public PlayLocalVideoAction(PlayLocalVideoListener playLocalVideoListener) {
        this.playLocalVideoListener = playLocalVideoListener;
    }

}
