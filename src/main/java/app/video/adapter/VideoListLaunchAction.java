package app.video.adapter;

import android.content.Intent;
import android.util.Log;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.VideoListActivity;

/**
 * Opens VideoListActivity for the folder at holder.position, which is read when the ad closes
 * rather than at tap time.
 */
public final class VideoListLaunchAction implements InterstitialAdLoader.OnAdClosedListener {
    public final FolderClickListener clickListener;

    @Override
    public final void onAdClosed() {
        FolderClickListener clickListener = this.clickListener;
        Intent intent = new Intent(clickListener.holder.adapter.activity, VideoListActivity.class);
        // NEW_TASK together with MULTIPLE_TASK starts the list in a fresh task each time.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        Log.e("ListViewHolder", "callback: =================000000000000000000=================>>" + clickListener.holder.adapter.folders.get(clickListener.holder.position).name);
        // The "id" and "name" keys must match the keys VideoListActivity reads.
        intent.putExtra("id", clickListener.holder.adapter.folders.get(clickListener.holder.position).id);
        intent.putExtra("name", clickListener.holder.adapter.folders.get(clickListener.holder.position).name);
        clickListener.holder.adapter.activity.startActivity(intent);
    }

    public VideoListLaunchAction(FolderClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
}
