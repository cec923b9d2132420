/*
 * Click listener for a status row that hands an OpenWhatsappStatusAction, built from the listener
 * itself, the item and its position, to the shared interstitial loader.
 */
package app.video.adapter;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.MyApplication;

import app.player.common.model.MediaItem;
import app.player.common.helpers.InterstitialAdLoader;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoRecyclerAdapter adapter;
    public final MediaItem item;
    /**
     * The row's index at bind time, set anew on each bind by VideoRecyclerAdapter.
     */
    public final int position;

    public VideoItemClickListener(VideoRecyclerAdapter videoRecyclerAdapter, MediaItem model, int itemPosition) {
        adapter = videoRecyclerAdapter;
        item = model;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        InterstitialAdLoader action = MyApplication.interstitialAdLoader;
        MediaItem clickedItem = item;
        int i = position;
        action.showInterstitial(new OpenWhatsappStatusAction(this, clickedItem, i));
    }
}
