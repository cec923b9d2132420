/*
 * Shows MediaItem statuses as Glide thumbnails in a RecyclerView, with a play icon on every item
 * whose type is not the image type. videos is public and starts empty. Each bind loads the item's
 * path, sets the icon's visibility and attaches a click listener that carries the item and its
 * position.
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
import app.type.MediaType;

public class VideoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so no rows show until it is filled or replaced.
     */
    public ArrayList<MediaItem> videos = new ArrayList<>();
    public Context context;

    public VideoRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            MediaItem model = this.videos.get(i);
            Glide.with(context).load(model.path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).centerCrop()).into(vh.thumbnail);
            // The type is compared, ignoring case, with MediaType.IMAGE's string form; any other
            // value shows the play icon. Both branches set visibility, because recycled rows keep
            // their last state.
            if (model.type.equalsIgnoreCase(MediaType.IMAGE.toString())) {
                vh.playIcon.setVisibility(View.GONE);
            } else {
                vh.playIcon.setVisibility(View.VISIBLE);
            }
            // A fresh listener on each bind keeps a recycled row's click tied to the item it shows
            // now.
            vh.cardLayout.setOnClickListener(new VideoItemClickListener(this, model, i));
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;
        public RelativeLayout cardLayout;

        public VideoViewHolder(final View view) {
            super(view);

            this.thumbnail = view.findViewById(R.id.imgStatus);
            this.playIcon = view.findViewById(R.id.imgPlay);
            this.cardLayout = view.findViewById(R.id.cardview);


        }
    }
}
