/*
 * Lists every video, newest first. onCreate loads all videos through VideoFolderLoader, sorts that
 * list in place by dateTaken in descending order, and binds it to TimelineAdapter. Each row uses
 * the platform's two-line layout to show the name and the formatted date. A banner with
 * TimelineAdCallback as its listener is added to the banner frame and loaded before the list is
 * built. A tapped row passes through the interstitial gate to OpenVideoPlayerAction with that
 * row's item and adapter position, and those positions index filteredItems.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpenVideoPlayerAction;
import app.ui.listeners.TimelineAdCallback;
import app.video.model.VideoFolderLoader;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The timeline: every video, newest first by the date it was taken, with that date; a tap plays
 * from this list (OpenVideoPlayerAction). A banner sits above the list.
 */
public class TimelineListActivity extends BaseActivity {
    /** The shown videos, which the player gets; positions index this list. */
    public List<VideoItem> filteredItems;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        setTitle(R.string.timeline);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Pull-to-refresh in the shared list layout is disabled, because the list is built only
        // once.
        findViewById(R.id.swipeToRefresh).setEnabled(false);

        // The banner is created in code at the standard banner size and attached to its frame
        // before loadAd, so the loaded ad already has a parent to appear in.
        AdView banner = new AdView(this);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdListener(new TimelineAdCallback(this));
        ((ViewGroup) findViewById(R.id.framefbnativeBanner)).addView(banner);
        banner.loadAd(new AdRequest.Builder().build());

        filteredItems = new VideoFolderLoader(getApplicationContext()).loadVideos();
        // Comparing b with a reverses the natural order, so larger timestamps, the newer videos,
        // come first; for example, 2000 sorts before 1000. dateTaken is a boxed Long, so compareTo
        // compares the values, not the references.
        Collections.sort(filteredItems, (a, b) -> b.dateTaken.compareTo(a.dateTaken));
        recyclerView = findViewById(R.id.recv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TimelineAdapter());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of navigating to a parent screen.
        finish();
        return true;
    }

    /** A video's row: its name and the day it was taken. */
    public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform's two-line item layout supplies text1 and text2, so a bare anonymous
            // ViewHolder is enough to wrap the row.
            View row = LayoutInflater.from(TimelineListActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The item is read from the sorted list at bind time.
            VideoItem item = filteredItems.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.name);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(DateFormat.getDateInstance().format(new Date(item.dateTaken)));
            // The item is captured when the row is bound, but the adapter position is read from
            // the holder only when the row is clicked.
            holder.itemView.setOnClickListener(v -> MyApplication.interstitialAdLoader.showInterstitial(
                    new OpenVideoPlayerAction(TimelineListActivity.this, item, holder.getAdapterPosition())));
        }
    }
}
