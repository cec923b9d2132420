/*
 * Shows every video returned by VideoFolderLoader in a RecyclerView, sorted by the mode and
 * direction stored in PrefsHelper, as a vertical list or a two-column grid, with an ad marker item
 * mixed in through AppUtils.insertEveryFifth. onResume calls refreshList, so the list is rebuilt
 * each time the screen comes to the foreground, and menu actions first store a new setting and
 * then call refreshList again. Search text is filtered through a SearchFilter built over whatever
 * adapter is current. onCreate must set settings and videoRepository before onResume runs
 * refreshList, and the search listener reads the adapter field that refreshList assigns.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.greedygame.core.adview.GGAdview;

import app.player.PrefsHelper;
import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.video.adapter.SearchFilter;
import app.video.adapter.VideoListAdapter;
import app.video.model.VideoFolderLoader;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.lock.FirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AllVideoListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public VideoFolderLoader videoRepository;
    /**
     * Sorted videos without ad markers; the adapter receives a separate list built from this one
     * with markers inserted.
     */
    public List<VideoItem> videos;
    public VideoListAdapter adapter;
    public PrefsHelper settings;
    public SearchView searchView;
    /**
     * Full physical display width in pixels, set once in onCreate and passed to each new adapter.
     */
    public int screenWidth;

    /**
     * Reloads videos from the repository on every call, sorts them, then builds a new adapter and
     * layout manager. The new adapter replaces the old one, so a filter applied through a
     * SearchFilter on the old adapter no longer affects what is shown.
     */
    public final void refreshList() {
        Boolean listMode = settings.isListMode();
        int sortMode = settings.getSortMode();
        boolean ascendingOrder = settings.isAscending();
        this.videos = this.videoRepository.loadVideos();

        // Mode 0 sorts by name, 1 by dateTaken, 2 by size and 3 by numericName; any other value
        // keeps the repository's order. Each descending comparator swaps its operands instead of
        // negating the result.
        if (sortMode == 0) {
            Collections.sort(videos, ascendingOrder ? new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return first.name.compareTo(second.name);
                }
            } : new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return second.name.compareTo(first.name);
                }
            });
        } else if (sortMode == 1) {
            Collections.sort(videos, ascendingOrder ? new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return first.dateTaken.compareTo(second.dateTaken);
                }
            } : new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return second.dateTaken.compareTo(first.dateTaken);
                }
            });
        } else if (sortMode == 2) {
            Collections.sort(videos, ascendingOrder ? new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    // Boxing size lets Long.compareTo decide the order without subtracting values.
                    // Example: sizes 5 and 3 make the ascending comparator return a positive
                    // number, so the size-3 video comes first.
                    return ((Long) first.size).compareTo(Long.valueOf(second.size));
                }
            } : new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return ((Long) second.size).compareTo(Long.valueOf(first.size));
                }
            });
        } else if (sortMode == 3) {
            Collections.sort(videos, ascendingOrder ? new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return first.numericName.compareTo(second.numericName);
                }
            } : new Comparator() {
                public int compare(Object o1, Object o2) {
                    VideoItem first = (VideoItem) o1;
                    VideoItem second = (VideoItem) o2;
                    return second.numericName.compareTo(first.numericName);
                }
            });
        }

        // The view is looked up again on every refresh. setHasFixedSize tells RecyclerView that
        // item changes never change its own bounds.
        recyclerView = findViewById(R.id.recv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager layoutManager;
        // Both branches mix in the same kind of marker; only the adapter's last argument, which
        // matches listMode, and the layout manager differ. The list uses a vertical
        // LinearLayoutManager and the grid a GridLayoutManager with two columns.
        if (listMode) {
            // Marker item mixed into the list with a special view type
            VideoItem adMarker = new VideoItem();
            // 5555 is the view type that marks an item as an ad slot rather than a video.
            adMarker.viewType = 5555;
            ArrayList<VideoItem> mixList = AppUtils.insertEveryFifth(videos, adMarker);

            adapter = new VideoListAdapter(this, mixList, screenWidth, true);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        } else {
            VideoItem adMarker = new VideoItem();
            adMarker.viewType = 5555;
            ArrayList<VideoItem> mixList = AppUtils.insertEveryFifth(videos, adMarker);
            adapter = new VideoListAdapter(this, mixList, screenWidth, false);
            layoutManager = new GridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics reports the whole display, including areas covered by system bars.
        display.getRealMetrics(realDisplayMetrics);

        screenWidth = realDisplayMetrics.widthPixels;

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        toolbar.setTitle("All Videos");

        Drawable overflowIcon = toolbar.getOverflowIcon();
        // Fails here with a NullPointerException if the toolbar has no overflow icon, rather than
        // inside setTint.
        Objects.requireNonNull(overflowIcon);
        overflowIcon.setTint(getResources().getColor(R.color.white));


        settings = PrefsHelper.getInstance(getApplicationContext());
        SwipeRefreshLayout refreshLayout = findViewById(R.id.swipeToRefresh);
        // Pull-to-refresh is turned off; the nav_refresh menu item is the way to reload.
        refreshLayout.setEnabled(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AllVideoListActivity.this);

        // The ad view is set up only when "block_ads" is true, which is also the result when the
        // key has never been stored.
        if (sharedPreferences.getBoolean("block_ads", true)) {

            GGAdview adView = findViewById(R.id.framefbnativeBanner);
            AppUtils.configureAdView(adView);
        }




        // Created last in onCreate; onResume always runs after onCreate, so refreshList finds the
        // repository set.
        videoRepository = new VideoFolderLoader(getApplicationContext());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish runs only when the interstitial loader invokes this callback, and
        // super.onBackPressed is never called, so closing depends on that loader.
        MyApplication.interstitialAdLoader.showInterstitial(() -> {
            finish();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list_toolbar, menu);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        this.searchView = (SearchView) menu.findItem(R.id.search).getActionView();


        //to set hint color text here
        EditText searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.WHITE);
        searchTextView.setHintTextColor(Color.WHITE);

        //setting text color of clear action icon
        ImageView cancelIcon = searchView.findViewById(R.id.search_close_btn); //get clear button
        cancelIcon.setColorFilter(Color.WHITE);

        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        this.searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        // Submit and every text change run the same filter on the adapter current at that moment,
        // clearing cached item views first. Returning false leaves SearchView to do its own
        // default handling too.
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                recyclerView.getRecycledViewPool().clear();
                new SearchFilter(adapter).filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                recyclerView.getRecycledViewPool().clear();
                new SearchFilter(adapter).filter(query);
                return false;
            }
        });

        // The icon shows the layout a tap switches to: the grid icon while in list mode, the list
        // icon while in grid mode.
        menu.findItem(R.id.toggle).setIcon(this.settings.isListMode() ? R.drawable.grid : R.drawable.list);
        MenuItem checkedItem;

        switch (this.settings.getSortMode()) {
            // Covers mode 0 and any unknown value, so name sort is checked whenever refreshList
            // would keep or name-sort the order.
            default:
                checkedItem = menu.findItem(R.id.name_sort_mode);
                break;
            case 1:
                checkedItem = menu.findItem(R.id.date_taken_sort_mode);
                break;
            case 2:
                checkedItem = menu.findItem(R.id.size_sort_mode);
                break;
            case 3:
                checkedItem = menu.findItem(R.id.numeric_sort_mode);
                break;
        }
        checkedItem.setChecked(true);
        menu.findItem(R.id.ascending_sort_order).setChecked(this.settings.isAscending());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // hide_videos and search return true at once; every other branch falls through to the
        // superclass call at the end.
        switch (menuItem.getItemId()) {
            case R.id.nav_refresh:
                refreshList();
                break;
            case R.id.hide_videos:
                PrefsHelper.getInstance(getApplicationContext()).getHiddenVideos();
                Intent intent = new Intent(this, FirstActivity.class);
                // FirstActivity is started with an empty "screen" extra.
                intent.putExtra("screen", "");
                startActivity(intent);
                return true;
            case R.id.search:
                return true;
            case R.id.toggle:
                Boolean isList;
                // Flips the stored layout, rebuilds the list in the new layout and swaps the icon
                // to show the opposite layout.
                if (!this.settings.isListMode()) {
                    isList = true;
                    this.settings.setListMode(Boolean.valueOf(isList));
                    this.refreshList();
                    menuItem.setIcon(R.drawable.grid);
                    settings.setListMode(isList);
                } else {

                    isList = false;

                    this.settings.setListMode(Boolean.valueOf(isList));
                    this.refreshList();
                    menuItem.setIcon(R.drawable.list);
                    settings.setListMode(isList);
                }
                break;

            case R.id.ascending_sort_order:
                // The checkable item does not toggle by itself, so the handler flips its checked
                // state and stores the new direction before rebuilding.
                if (!menuItem.isChecked()) {
                    boolean ascending = true;
                    menuItem.setChecked(true);
                    this.settings.setAscending(Boolean.valueOf(ascending));
                    this.refreshList();
                    this.refreshList();
                } else {
                    boolean ascending = false;

                    menuItem.setChecked(false);
                    this.settings.setAscending(Boolean.valueOf(ascending));
                    this.refreshList();
                    this.refreshList();
                }
                break;
            case R.id.date_taken_sort_mode:
                // Each sort item acts only when it is not already checked, so choosing the current
                // mode again does nothing. The stored numbers match the branches in refreshList.
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    this.settings.setSortMode(1);
                    this.refreshList();
                    break;
                }
                break;
            case R.id.name_sort_mode:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    this.settings.setSortMode(0);
                    this.refreshList();
                    break;
                }
                break;
            case R.id.numeric_sort_mode:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    this.settings.setSortMode(3);
                    this.refreshList();
                    break;
                }
                break;
            case R.id.size_sort_mode:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    this.settings.setSortMode(2);
                    this.refreshList();
                    break;
                }
                break;

            case R.id.nav_share_app:
                try {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher2);

                    // Writes the launcher icon as a PNG into the external cache directory and
                    // shares it through a FileProvider URI whose authority is the package name
                    // plus ".provider"; the app's provider declaration must use that authority.
                    // Any failure is only printed, with no message to the user.
                    File shareFile = new File(getExternalCacheDir() + "/" + "music_player" + ".png");
                    Intent shareIntent = null;
                    try {
                        shareIntent = new Intent(Intent.ACTION_SEND);
                        final OutputStream outStream = new FileOutputStream(shareFile);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        outStream.flush();
                        outStream.close();
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile));


                        this.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.nav_setting:
                this.startActivity(new Intent(this, SettingsActivity.class));

            default:

        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here makes the list reflect current storage and settings each time the screen
        // is shown, including on return from other screens.
        this.refreshList();
    }

}
