/*
 * Shows the player's playlist as cards with a thumbnail, name and duration, and seeks the shared
 * ExoPlayer to a card's entry when it is tapped. Each holder stores the adapter position it was
 * last bound to. Its click listener reads that field at tap time, so a recycled card plays
 * whatever entry it currently shows.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<VideoItem> items;
    /**
     * Row indexes are passed to this player as window indexes, so items must be in the same order
     * as the player's media items.
     */
    public final com.google.android.exoplayer2.SimpleExoPlayer playbackController;

    public PlaylistAdapter(Context context, List<VideoItem> items, com.google.android.exoplayer2.SimpleExoPlayer playbackController) {
        this.context = context;
        this.items = items;
        this.playbackController = playbackController;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.playlist_card, parent, false);
        return new PlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        // This is refreshed on every bind so the click listener, which is created once in the
        // constructor, uses the current row.
        viewHolder.position = position;
        // Glide loads the thumbnail from the item's file path.
        com.bumptech.glide.Glide.with(context).load(items.get(position).path).into(viewHolder.thumbnail);
        viewHolder.nameView.setText(items.get(position).name);
        viewHolder.durationView.setText(items.get(position).duration);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView nameView, durationView;
        public int position;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump to the tapped playlist entry from its start
                    getOuter().playbackController.seekTo(position, 0L);
                }
            });
        }

        /**
         * Gives the anonymous click listener a way to reach the enclosing adapter's player.
         */
        final PlaylistAdapter getOuter() {
            return PlaylistAdapter.this;
        }
    }
}
