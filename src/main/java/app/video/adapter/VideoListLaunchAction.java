/*
 * Once the ad loader reports that its ad has closed, starts the folder's video list screen. The
 * folder's id and name are passed as extras, read from adapter.folders at the stored position.
 */
package app.video.adapter;

import android.content.Intent;
import android.util.Log;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoListActivity;

/**
 * Opens VideoListActivity for the folder at position, the row that was tapped.
 */
public final class VideoListLaunchAction implements InterstitialAdLoader.OnAdClosedListener {
    public final FolderAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(adapter.activity, VideoListActivity.class);
        // NEW_TASK together with MULTIPLE_TASK opens the list in a new task on every launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        Log.e("ListViewHolder", "callback: =================000000000000000000=================>>" + adapter.folders.get(position).name);
        // position must still be a valid index into folders when the ad closes.
        intent.putExtra("id", adapter.folders.get(position).id);
        intent.putExtra("name", adapter.folders.get(position).name);
        adapter.activity.startActivity(intent);
    }

    public VideoListLaunchAction(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
}
