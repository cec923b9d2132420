/*
 * Lists WhatsApp status videos from external storage in a single-column list with pull-to-refresh
 * and an optional banner ad. onCreate wires the views, then calls loadVideos. loadVideos scans the
 * status folder and adds a VideoItem with a micro thumbnail for each matching file to videoItems,
 * the list VideoAdapter displays. When nothing matches, showEmptyState turns the ErrorView into a
 * "no videos" message. A refresh clears the list before rescanning, so entries are not duplicated.
 */
package galrito.indianvideoplayer.imagegallery.whatsappStatus;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.gallery.core.status.GridSpacingDecoration;
import app.gallery.core.status.StatusAdListener;
import app.gallery.core.status.VideoAdapter;
import app.gallery.core.status.VideoItem;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.ArrayList;

public class WhatsappS extends BaseActivity {

    /**
     * loadVideos fills this list, and the adapter is given this same instance, so every change to
     * it must be followed by an adapter notification.
     */
    public ArrayList<VideoItem> videoItems;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ErrorView errorView;
    public AdView adView;
    public FrameLayout adContainer;

    public void loadVideos() {
        // The spinner is stopped first; the scan below runs on the calling thread, so the refresh
        // is complete when this method returns.
        this.swipeRefresh.setRefreshing(false);

        boolean available = false;
        String externalStorageState = Environment.getExternalStorageState();
        // Storage counts as usable unless its state is "removed" or "bad_removal". Other states,
        // such as unmounted, still pass, and the directory checks below then decide.
        if (!externalStorageState.equals("removed") && !externalStorageState.equals("bad_removal")) {
            available = true;
        }

        if (available) {
            File storageDir = Environment.getExternalStorageDirectory();
            String statusPath = storageDir.getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            String tag = "WhatsappS";
            Uri uri = null;
            File statusDir = new File(statusPath);

            // From API 24, a content URI is built through the FileProvider whose authority is the
            // package name plus ".provider". Older versions take a plain file URI of the storage
            // root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                uri = FileProvider.getUriForFile(this, WhatsappS.this.getApplicationContext().getPackageName() + ".provider", statusDir);

                Log.e(tag, "copyAllStatusIntoFile: ===================???>>>>>>>>>>++++++++++++" + uri);
            } else {

                uri = Uri.fromFile(storageDir);

            }


            if (statusDir.isDirectory()) {
                File[] listFiles = statusDir.listFiles();
                this.errorView.setVisibility(View.GONE);
                // A missing directory, a null listing or an empty folder all fall through to
                // showEmptyState below.
                if (listFiles != null && listFiles.length != 0) {
                    for (int i = 0; i < listFiles.length; i++) {

                        // Matching is by substring, not suffix: "a.mp4.tmp" is accepted, while an
                        // upper-case ".MP4" is not.
                        if (listFiles[i].getName().contains(".mp4") || (listFiles[i].getName().contains(".flv") || listFiles[i].getName().contains(".mkv"))) {

                            VideoItem videoItem = new VideoItem();
                            videoItem.name = listFiles[i].getName();
                            videoItem.path = listFiles[i].getAbsolutePath();
                            // MICRO_KIND asks for a small thumbnail. The call returns null for a
                            // file it cannot decode, and the item is still added.
                            videoItem.thumbnail = ThumbnailUtils.createVideoThumbnail(listFiles[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            this.videoItems.add(videoItem);
                        }

                        // This check runs after each file, so the empty message can appear while
                        // leading non-video files are skipped, and it is hidden once a video has
                        // been added.
                        if (this.videoItems.size() == 0) {
                            showEmptyState();
                        } else {
                            this.errorView.setVisibility(View.GONE);
                        }

                    }
                    return;
                }
            }
            showEmptyState();
        }


    }

    /**
     * Reuses the ErrorView as a text-only notice: the image, subtitle and action button are
     * hidden, so only the "no videos" title remains.
     */
    public final void showEmptyState() {
        this.swipeRefresh.setRefreshing(false);

        this.errorView.setVisibility(View.VISIBLE);
        this.errorView.setImageVisibility(View.GONE);
        this.errorView.setTitle(getString(R.string.no_videos_found));
        this.errorView.setSubtitle("");
        this.errorView.actionView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_whatsapp_s);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Whatsapp Status");


        adContainer = findViewById(R.id.adsfrm);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The banner is built only when "block_ads" is true. If the preference was never written,
        // the default of true applies and the ad is shown.
        if (preferences.getBoolean("block_ads", true)) {
            adView = new AdView(this);
            adView.setAdUnitId("/00000000/YOUR_AD_UNIT_ID");
            adContainer.addView(adView);
            adView.setAdSize(AdSize.BANNER);
            AdRequest.Builder builder = new AdRequest.Builder();

            adView.loadAd(builder.build());


            adView.setAdListener(new StatusAdListener(WhatsappS.this));


        }


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WhatsappS.this.onBackPressed();
            }
        });

        this.recyclerView = findViewById(R.id.tVideo_rvVideosList);
        this.swipeRefresh = findViewById(R.id.tVideo_srlVideoView);
        this.errorView = findViewById(R.id.error_view);
        this.videoItems = new ArrayList<>();
        // loadVideos runs before the adapter exists, so the list is filled first and the adapter
        // is then created over the same instance.
        loadVideos();
        this.adapter = new VideoAdapter(this, this.videoItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(this, R.dimen.photos_list_spacing);
        this.recyclerView.addItemDecoration(gridSpacingDecoration);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        if (this.videoItems.size() == 0) {
            showEmptyState();
        } else {
            this.errorView.setVisibility(View.GONE);
            this.swipeRefresh.setRefreshing(false);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        this.swipeRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (WhatsappS.this.recyclerView != null && WhatsappS.this.adapter != null) {
                    // Clearing the recycled pool drops cached row views so rows are rebuilt. The
                    // list is emptied and the adapter notified before the rescan, so the adapter
                    // is not left pointing at removed items while the scan runs.
                    WhatsappS.this.recyclerView.getRecycledViewPool().clear();
                    WhatsappS.this.videoItems.clear();
                    WhatsappS.this.adapter.notifyDataSetChanged();
                    WhatsappS.this.loadVideos();
                    WhatsappS.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }



}
