/*
 * Shows video thumbnails and, on a tap, hands the chosen video to VideoItemClickListener, which
 * shows an interstitial before opening it. The videos list starts empty and is filled through the
 * public field. getItemCount and binding read that list directly, so callers must notify the
 * adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.player.common.model.MediaItem;

import galrito.indianvideoplayer.imagegallery.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<MediaItem> videos = new ArrayList<>();

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cardView;
        public ImageView thumbView;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbView = view.findViewById(R.id.imgStatus);
            ImageView imageView = view.findViewById(R.id.imgBusiness);
            this.cardView = view.findViewById(R.id.cardview);
        }
    }

    public VideoAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false);
        return new VideoViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only VideoViewHolder rows are bound; any other holder type is left untouched.
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            MediaItem mediaItem = this.videos.get(position);
            // Glide loads the thumbnail from the item's path, cropped to fill the view, with black
            // shown until it arrives.
            Glide.with(this.context).load(mediaItem.path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).centerCrop()).into(videoViewHolder.thumbView);
            // The position captured here is the bind-time index, and it is passed on to the
            // player.
            videoViewHolder.cardView.setOnClickListener(new VideoItemClickListener(this, mediaItem, position));
        }
    }
}
