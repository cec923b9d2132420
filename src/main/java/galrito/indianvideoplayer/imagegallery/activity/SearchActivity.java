/*
 * Runs a search submitted from the video lists. It loads every video through VideoFolderLoader and
 * hands the full list to SearchVideoAdapter. It then filters that list by the submitted query, so
 * only matching rows remain. The query also becomes the screen's title.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.app.SearchManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BaseActivity;
import app.video.adapter.SearchVideoAdapter;
import app.video.model.VideoFolderLoader;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * The search screen: the videos whose name holds the query of the SEARCH intent that the video
 * lists' search field sends when the query is submitted (this is their searchable activity).
 */
public class SearchActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SearchVideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        String query = getIntent().getStringExtra(SearchManager.QUERY);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        setTitle(query);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Pull-to-refresh in the shared list layout is switched off, because the results are
        // loaded only once, in onCreate.
        findViewById(R.id.swipeToRefresh).setEnabled(false);

        recyclerView = findViewById(R.id.recv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchVideoAdapter(this, new VideoFolderLoader(getApplicationContext()).loadVideos());
        recyclerView.setAdapter(adapter);
        // The adapter's filter works asynchronously, so the list shows the full set first and is
        // replaced once the filter publishes its results.
        adapter.getFilter().filter(query);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes this screen, which returns to whichever screen opened it.
        finish();
        return true;
    }
}
