/*
 * Turns the floating popup back into full-screen playback, carrying over the popup's list, the
 * player's current item index and its playback position.
 */
package app.res.core.listener;

import android.content.Intent;
import android.view.View;

import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;
import galrito.indianvideoplayer.imagegallery.service.floating;

import java.io.Serializable;
import java.util.List;

/**
 * The popup's full-screen button: reopens the player on the same list, item and position, then
 * closes the popup.
 */
public class FullScreenClickListener implements View.OnClickListener {
    private final floating service;
    private final List<VideoItem> videoItems;

    public FullScreenClickListener(floating service, List<VideoItem> videoItems) {
        this.service = service;
        this.videoItems = videoItems;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, VideoPlayerActivity.class);
        // The intent is started from a Service rather than an Activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast means the list given to the constructor must be a Serializable List such as
        // ArrayList.
        intent.putExtra("list", (Serializable) videoItems);
        intent.putExtra("position", service.player.getCurrentWindowIndex());
        intent.putExtra("current", service.player.getCurrentPosition());
        service.startActivity(intent);
        // The extras are read from the player before the service is stopped.
        service.stopSelf();
    }
}
