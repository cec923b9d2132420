/*
 * Shows the older status list's videos as rows of thumbnail and name, read from the list the
 * activity passes in. A tap builds a StatusFile holding only the video's path and starts
 * VideoStatusActivity with it under "videos" and the file name under "name".
 */
package app.gallery.core.status;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.whatsappStatus.VideoStatusActivity;

import java.util.ArrayList;

/**
 * Rows of the older status list (thumbnail and name); a tap plays the video in
 * VideoStatusActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * Held by reference, not copied, so the caller's later changes show only after it notifies
     * this adapter.
     */
    public final ArrayList<VideoItem> videos;

    public VideoAdapter(Activity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoItem item = videos.get(position);
        holder.thumbnail.setImageBitmap(item.thumbnail);
        holder.name.setText(item.name);
        // The listener captures this position's item, so a recycled holder gets a new listener for
        // its new item on each bind.
        holder.itemView.setOnClickListener(view -> {
            // Only the path travels: the thumbnail bitmap cannot be serialised.
            StatusFile file = new StatusFile();
            file.path = item.path;
            Intent intent = new Intent(activity, VideoStatusActivity.class);
            intent.putExtra("videos", file);
            intent.putExtra("name", item.name);
            activity.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
        }
    }
}
