/*
 * Click listener for an image row that hands an OpenWhatsappImageAction, built from the listener
 * itself, the item and its position, to the shared interstitial loader.
 */
package app.video.adapter;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.MyApplication;

import app.player.common.model.MediaItem;
import app.player.common.helpers.InterstitialAdLoader;

public class ImageItemClickListener implements View.OnClickListener {
    public final ImageRecyclerAdapter adapter;
    public final MediaItem item;
    /**
     * The row's index at bind time, set anew on each bind by ImageRecyclerAdapter.
     */
    public final int position;

    public ImageItemClickListener(ImageRecyclerAdapter imageRecyclerAdapter, MediaItem model, int itemPosition) {
        adapter = imageRecyclerAdapter;
        item = model;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        InterstitialAdLoader action = MyApplication.interstitialAdLoader;
        MediaItem clickedItem = item;
        int i = position;
        action.showInterstitial(new OpenWhatsappImageAction(this, clickedItem, i));
    }
}
