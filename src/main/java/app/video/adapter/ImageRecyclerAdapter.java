/*
 * Shows MediaItem images in a RecyclerView as thumbnails loaded by Glide. items is public and
 * starts empty, so rows appear once it is filled and the adapter is notified. Each bind loads the
 * item's path and sets a click listener that carries the item and its position.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;

import app.player.common.model.MediaItem;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount() returns 0 until the list is filled or replaced.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    public Context context;

    public ImageRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // onCreateViewHolder() only ever creates ImageViewHolder, so this guard never skips a row.
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder vh = (ImageViewHolder) holder;
            final MediaItem item = this.items.get(n);
            // The black placeholder shows until Glide has loaded and center-cropped the image at
            // item.path.
            Glide.with(this.context).load(item.path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).optionalCenterCrop()).into(vh.thumbnail);
            // A fresh listener on each bind keeps a recycled row's click tied to the item and
            // position it shows now.
            vh.cardLayout.setOnClickListener(new ImageItemClickListener(this, item, n));
        }
    }

    /**
     * Holder keeping the thumbnail image and the clickable card from image_item.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout cardLayout;

        public ImageViewHolder(final View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imgStatus);
            ImageView businessImage = view.findViewById(R.id.imgBusiness);
            this.cardLayout = view.findViewById(R.id.cardview);


        }
    }
}
