package app.video.adapter;

import android.content.Intent;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;

/**
 * Same flow as PlayLocalVideoAction but through adapter.activity; both position and list come from
 * filteredVideos at the moment the ad closes.
 */
public final class PlayRecentVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final PlayRecentVideoListener playRecentVideoListener;

    @Override
    public final void onAdClosed() {
        PlayRecentVideoListener playRecentVideoListener = this.playRecentVideoListener;
        PrefsHelper.getInstance(playRecentVideoListener.holder.adapter.activity).savePlayed(true, "" + playRecentVideoListener.holder.adapter.filteredVideos.get(playRecentVideoListener.holder.position).name);
        Intent intent = new Intent(playRecentVideoListener.holder.adapter.activity, VideoPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // filteredVideos must be a Serializable List such as an ArrayList, or this cast throws.
        intent.putExtra("list", (Serializable) playRecentVideoListener.holder.adapter.filteredVideos);
        intent.putExtra("position", playRecentVideoListener.holder.position);
        playRecentVideoListener.holder.adapter.activity.startActivity(intent);
    }

    public PlayRecentVideoAction(PlayRecentVideoListener playRecentVideoListener) {
        this.playRecentVideoListener = playRecentVideoListener;
    }

}
