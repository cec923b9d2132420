package app.ui.listeners;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;
import app.video.model.VideoItem;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.TimelineListActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Opens the player after the interstitial closes, passing the activity's filtered list and the
 * tapped position.
 */
public final class OpenVideoPlayerAction implements InterstitialAdLoader.OnAdClosedListener {
    public final TimelineListActivity activity;
    public final VideoItem item;
    public final int position;

    @Override
    public final void onAdClosed() {
        TimelineListActivity this_ = this.activity;
        VideoItem listItem = this.item;
        int position = this.position;
        Objects.requireNonNull(this_);
        // The empty-string concatenation turns a null title into "null" rather than throwing.
        PrefsHelper.getInstance(this_).savePlayed(Boolean.TRUE, "" + listItem.name);
        Intent intent = new Intent(this_, VideoPlayerActivity.class);
        intent.setFlags(402653184);
        // The whole filteredItems list is passed, so position must index into that list, not an
        // unfiltered one.
        intent.putExtra("list", (Serializable) this_.filteredItems);
        intent.putExtra("position", position);
        this_.startActivity(intent);
    }

    public OpenVideoPlayerAction(TimelineListActivity activity, VideoItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
