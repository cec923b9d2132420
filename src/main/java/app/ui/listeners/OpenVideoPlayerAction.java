/*
 * Once the interstitial closes, marks the tapped item as played and launches VideoPlayerActivity
 * with the timeline's filtered list and the tapped position.
 */
package app.ui.listeners;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;
import app.video.model.VideoItem;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.TimelineListActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.Serializable;
import java.util.Objects;

public final class OpenVideoPlayerAction implements InterstitialAdLoader.OnAdClosedListener {
    public final TimelineListActivity activity;
    public final VideoItem item;
    public final int position;

    @Override
    public final void onAdClosed() {
        Objects.requireNonNull(activity);
        // The played flag is keyed by the item's name, concatenated with "" so that a null name
        // becomes the string "null" instead of throwing.
        PrefsHelper.getInstance(activity).savePlayed(Boolean.TRUE, "" + item.name);
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        // Together these flags start the player in a new, separate task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The cast requires filteredItems to be a Serializable list; otherwise a
        // ClassCastException is thrown here.
        intent.putExtra("list", (Serializable) activity.filteredItems);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public OpenVideoPlayerAction(TimelineListActivity activity, VideoItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
