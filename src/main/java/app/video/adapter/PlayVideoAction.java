package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;

/**
 * Marks the tapped video as played, then opens the player with the whole videos list and the
 * tapped index.
 */
public final class PlayVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final PlayVideoListener playVideoListener;

    @Override
    public final void onAdClosed() {
        PlayVideoListener playVideoListener = this.playVideoListener;
        // The played mark is keyed by name, so videos with the same name share it.
        PrefsHelper.getInstance(playVideoListener.holder.adapter.activity).savePlayed(true, "" + playVideoListener.holder.adapter.videos.get(playVideoListener.holder.position).name);
        Intent intent = new Intent(playVideoListener.holder.adapter.activity, VideoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // This cast throws ClassCastException unless videos is a Serializable List, such as an
        // ArrayList.
        intent.putExtra("list", (Serializable) playVideoListener.holder.adapter.videos);
        intent.putExtra("position", playVideoListener.holder.position);
        playVideoListener.holder.adapter.activity.startActivity(intent);
    }


	public PlayVideoAction(PlayVideoListener playVideoListener) {
        this.playVideoListener = playVideoListener;
    }

}
