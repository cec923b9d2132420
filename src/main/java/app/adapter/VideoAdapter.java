package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.player.common.media.MediaItem;

import galrito.indianvideoplayer.imagegallery.R;

import support.common.util.helpers.PromoHelper;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    public Context context;
    /**
     * Starts empty, so the list shows nothing until videos is filled.
     */
    public ArrayList<MediaItem> videos = new ArrayList<>();

    public class VideoViewHolder extends RecyclerView.d0 {
        public RelativeLayout cardView;
        public ImageView thumbView;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbView = (ImageView) view.findViewById(R.id.imgStatus);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgBusiness);
            this.cardView = (RelativeLayout) view.findViewById(R.id.cardview);
        }
    }

    public VideoAdapter(Context context) {
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public int c() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public RecyclerView.d0 l(ViewGroup viewGroup, int viewType) {
        View itemView = PromoHelper.inflate(viewGroup, R.layout.video_item, viewGroup, false);
        return new VideoViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g_2
    public void k(RecyclerView.d0 viewHolder, int position) {
        // Only VideoViewHolder rows are bound. Any other holder is left as it is.
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            MediaItem mediaItem = this.videos.get(position);
            d.e.a.b_2.e(this.context).j(mediaItem.path).b(((d.e.a.p.e_2) new d.e.a.p.e_2().d().n(android.R.color.black)).d()).B(videoViewHolder.thumbView);
            // The position is captured here and carried through the ad to the viewer intent.
            videoViewHolder.cardView.setOnClickListener(new VideoItemClickListener(this, mediaItem, position));
        }
    }
}
