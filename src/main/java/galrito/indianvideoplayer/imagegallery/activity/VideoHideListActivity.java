/*
 * Shows the videos kept in the app's private external-files folder and lets the user sort, search,
 * select and switch between list and grid views. loadVideos rebuilds privateVideos from the folder
 * and sorts it using the sort mode and order stored in PrefsHelper. It then calls setupRecycler,
 * which wraps a fresh VideoAdapter in an ad adapter that inserts one ad per four videos. Menu
 * actions store the new choice in PrefsHelper before reloading or rebuilding. onCreate must set
 * prefsHelper, infoLayout and screenWidth before the first load, because the comparator and
 * setupRecycler read them.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import app.video.adapter.VideoAdapter;
import app.video.ads.AdDataObserver;
import app.video.ads.AdPlacement;
import app.video.ads.GridAdAdapter;
import app.video.ads.nativead.BannerViewBinder;
import app.video.ads.nativead.NativeAdHelper;
import app.ui.listeners.BaseActivity;
import app.video.player.model.HiddenVideo;
import app.video.model.VideoFolderLoader;
import app.video.model.VideoItem;
import app.player.PrefsHelper;
import app.player.common.helpers.AppUtils;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.lock.ChangePassword;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class VideoHideListActivity extends BaseActivity {

    /**
     * Replaced on every loadVideos call. It feeds the adapter, the ad counts and the empty-state
     * check, so setupRecycler must not run before the first load.
     */
    public List<VideoItem> privateVideos;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * The adapter built by the most recent setupRecycler call. Search filtering and select-all act
     * on it, not on the ad wrapper that the RecyclerView actually holds.
     */
    public VideoAdapter videoAdapter;

    public PrefsHelper prefsHelper;
    /**
     * Visible only while privateVideos is empty, so it works as the empty-state hint.
     */
    public LinearLayout infoLayout;
    public ImageView infoImage;
    public TextView infoText;

    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    public SearchView searchView;
    /**
     * Taken from getRealMetrics, so it is the full physical width including system bars, and it is
     * passed to every VideoAdapter.
     */
    public int screenWidth;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        infoLayout = findViewById(R.id.info_ll);
        infoImage = findViewById(R.id.simg);
        infoText = findViewById(R.id.stxt);

        infoImage.setImageResource(R.drawable.wallet);

        infoText.setText("Move videos from All videos section in " + "\n" +"private" + "\n\n\n" + "Steps :-" + "\n\n" + "1. Open All video section and long press on item." + "\n\n" + "2. Click on lock folder " +
                "icon and move videos");


        String folderName = getIntent().getStringExtra("name");
        toolbar.setTitle("Private videos");

        Drawable overflowIcon = toolbar.getOverflowIcon();
        // requireNonNull throws a NullPointerException here if the toolbar has no overflow icon.
        Objects.requireNonNull(overflowIcon).setTint(getResources().getColor(R.color.white));

        // Must come before loadVideos, because the sort comparator and setupRecycler both
        // dereference prefsHelper.
        prefsHelper = PrefsHelper.getInstance(getApplicationContext());

        refreshLayout = findViewById(R.id.swipeToRefresh);
        // Swipe-to-refresh is turned off, so the spinner appears only when the refresh and
        // sort-order menu actions turn it on in code.
        refreshLayout.setEnabled(false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loadVideos();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // If the "block_ads" key was never stored, this reads true and the native banner is shown;
        // only a stored false hides it.
        Boolean showAds = pref.getBoolean("block_ads", true);
        if (showAds) {
            AppUtils.showNativeBanner(VideoHideListActivity.this, (FrameLayout) findViewById(R.id.framefbnativeBanner));
        }
    }


    /**
     * Rebuilds privateVideos from the private folder, sorts it and rebuilds the RecyclerView. The
     * stored hidden-video JSON is only parsed and logged here; it does not affect the list.
     */
    public void loadVideos() {

        String hiddenJson = PrefsHelper.getInstance(getApplicationContext()).getHiddenVideos();

        // An empty stored string skips parsing. Otherwise Gson turns the JSON into a list of
        // HiddenVideo through the TypeToken, which keeps the generic element type.
        if (!hiddenJson.equalsIgnoreCase("")) {
            Type type = new TypeToken<ArrayList<HiddenVideo>>() {
            }.getType();
            ArrayList<HiddenVideo> hiddenVideos = new Gson().fromJson(hiddenJson, type);
            for (int i = 0; i < hiddenVideos.size(); i++) {
                Log.e("Name : " + hiddenVideos.get(i).name, " path : " + hiddenVideos.get(i).folderPath);
            }
        }

        try {
            // The folder sits in the app-specific external files area under the
            // private_folder_name resource name, and mkdirs creates it on the first visit.
            File privateDir = new File(String.valueOf(getExternalFilesDir(getResources().getString(R.string.private_folder_name))));
            if (!privateDir.exists()) {
                privateDir.mkdirs();
            }

            // privateVideos is reassigned before the listing, so a repeated load never keeps the previous
            // entries.
            privateVideos = new ArrayList<>();
            if (privateDir.isDirectory()) {
                // Every entry becomes a VideoItem, subdirectories included, with no extension
                // check. If listFiles returns null, the failure is caught below and privateVideos
                // stays empty.
                File[] files = privateDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    VideoItem video = new VideoItem();
                    video.path = files[i].getAbsolutePath();
                    video.name = files[i].getName();
                    video.name = files[i].getName();
                    // dateTaken holds the file's last-modified time, which is what date sorting
                    // compares.
                    video.dateTaken = files[i].lastModified();
                    video.size = files[i].length();
                    // numericName is the key used by sort mode 3.
                    video.numericName = VideoFolderLoader.numberIn(video.name);
                    privateVideos.add(video);
                }


                // The mode and direction are read again on every comparison. Example: in size mode
                // with descending order, sizes 10 and 20 give Long.compare = -1, which is negated
                // to 1, so the 20-byte file comes first.
                Collections.sort(privateVideos, new Comparator<VideoItem>() {
                    @Override
                    public int compare(VideoItem first, VideoItem second) {
                        // The menu's sort mode (0 name, case-insensitively, 1 date, 2 size, 3 the
                        // number in the name) in the menu's order.
                        int mode = prefsHelper.getSortMode();
                        int order = mode == 1 ? first.dateTaken.compareTo(second.dateTaken)
                                : mode == 2 ? Long.compare(first.size, second.size)
                                : mode == 3 ? first.numericName.compareTo(second.numericName)
                                : first.name.compareToIgnoreCase(second.name);
                        return prefsHelper.isAscending() ? order : -order;
                    }
                });
            }


        } catch (Exception e) {
            // Any failure while listing or sorting is only printed. privateVideos keeps whatever
            // was added before the failure, and the recycler is still rebuilt below.
            e.printStackTrace();
        }


        // The layout follows the stored list-mode flag, so a reload keeps the current list or grid
        // view.
        setupRecycler(prefsHelper.isListMode());
    }


    /**
     * Rebuilds the list from scratch on each call with the current privateVideos, so a new adapter and layout
     * manager replace any earlier ones. This is why toggling the layout or refreshing only needs
     * to call this method again.
     */
    public final void setupRecycler(Boolean listMode) {


        // The view is looked up again on each call, but the same RecyclerView instance comes back
        // and has its adapter and layout manager swapped.
        recyclerView = findViewById(R.id.recv);
        recyclerView.setHasFixedSize(true);

        if (privateVideos.size() > 0) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
        // These device ids go only to the grid's GridAdAdapter; the list branch does not use them.
        String[] testDeviceIds = new String[]{"D8EE7EEB4902A0BBDFCC2815252D4A15", "B3EEABB8EE11C2BE770B684D95219ECB"};

        if (listMode) {
            videoAdapter = new VideoAdapter(this, privateVideos, screenWidth, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            NativeAdHelper.Builder builder = NativeAdHelper.newBuilder(this);
            // Same ratio as the grid. Example: 10 videos give 10 / 4 = 2 ads with interval 4 and
            // offset 0, while fewer than 4 videos give no ads.
            builder.setAdCount(privateVideos.size() / 4);
            builder.setOffset(0);
            builder.setInterval(4);
            builder.setAdSize(AdSize.BANNER);
            builder.setAdUnitId("/00000000/ad_unit_placeholder");
            builder.setAdapter(videoAdapter);
            // The binder is assigned directly on the builder's adapter rather than through a
            // setter. It inflates activity_banner for each ad row and places the AdView inside its
            // framefbnativeBanner container.
            builder.adapter.viewBinder = new BannerViewBinder() {
                @Override
                public void addAdView(ViewGroup outer, AdView nativeAdView) {

                    ViewGroup container = outer.findViewById(R.id.framefbnativeBanner);
                    container.addView(nativeAdView);
                }

                @Override
                public ViewGroup createLayout(ViewGroup parent) {
                    return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_banner, parent, false);
                }

                @Override
                public void removeAdView(ViewGroup outer, AdView nativeAdView) {

                    ViewGroup containerView = outer.findViewById(R.id.framefbnativeBanner);

                    // Only the first AdView child is removed; any other views in the container
                    // stay.
                    for (int i = 0; i < containerView.getChildCount(); i++) {
                        if (containerView.getChildAt(i) instanceof AdView) {
                            containerView.removeViewAt(i);
                            break;
                        }
                    }
                }
            };

            // Built only after every setting above, so the helper receives the final count,
            // interval, size and binder.
            NativeAdHelper nativeAdHelper = builder.build();

            // The RecyclerView holds the ad wrapper, while videoAdapter stays reachable through
            // the field for filtering and selection.
            recyclerView.setAdapter(nativeAdHelper);
        } else {
            videoAdapter = new VideoAdapter(this, privateVideos, screenWidth, false);
            // Two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);

            GridAdAdapter gridAdAdapter = new GridAdAdapter(this, testDeviceIds);
            // listMode is set on the class, not the instance, so every GridAdAdapter sees the
            // latest value.
            GridAdAdapter.listMode = listMode;
            gridAdAdapter.wrappedAdapter = videoAdapter;
            AdPlacement adConfig = gridAdAdapter.placement;
            AdDataObserver adapterObserver = new AdDataObserver(gridAdAdapter, adConfig, gridAdAdapter.adCache);
            // Registering the observer on the wrapped videoAdapter means data changes there reach
            // the observer, which holds the grid adapter, its placement and its ad cache.
            gridAdAdapter.wrappedAdapter.registerAdapterDataObserver(adapterObserver);
            gridAdAdapter.notifyDataSetChanged();

            // The grid uses the same ratio as the list: privateVideos.size() / 4 ads, placed every 4 items
            // from position 0.
            int adCount = privateVideos.size() / 4;
            adConfig.adCount = adCount;
            adConfig.interval = 4;
            adConfig.offset = 0;
            // every cell, ad or video, takes a single span
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // computeSpanSize is still called for each position, although its result does
                    // not change the span returned.
                    gridAdAdapter.computeSpanSize(position);
                    if (gridAdAdapter.spanSize > 1) {
                        return 1;
                    } else {
                        return 1;
                    }
                }
            };
            layoutManager.setSpanSizeLookup(spanSizeLookup);


            recyclerView.setAdapter(gridAdAdapter);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_hide_list_toolbar, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // The search item's action view is the appcompat SearchView, whose inner views are found
        // below by appcompat ids.
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // set the SearchView text color
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);

        // set the close button color
        ImageView closeBtn = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeBtn.setColorFilter(Color.WHITE);

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // An unlimited maximum width lets the expanded search field fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // IME_ACTION_NONE means the keyboard shows no search action key; filtering already happens
        // on every keystroke.
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The recycled view pool is cleared before each filter pass, so views cached for
                // earlier rows are not reused. Returning false leaves the SearchView's default
                // handling in place.
                recyclerView.getRecycledViewPool().clear();
                videoAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                recyclerView.getRecycledViewPool().clear();
                videoAdapter.getFilter().filter(query);
                return false;
            }
        });

        MenuItem toggle = menu.findItem(R.id.toggle);
        // The icon shows the layout the toggle will switch to: the grid icon while in list mode,
        // and the list icon while in grid mode.
        toggle.setIcon(prefsHelper.isListMode() ? R.drawable.grid : R.drawable.list);

        MenuItem sort;

        // This maps the stored mode back to its menu item with the comparator's numbering. Any
        // unknown value falls back to checking name sort.
        switch (prefsHelper.getSortMode()) {
            case 1:
                sort = menu.findItem(R.id.date_taken_sort_mode);
                break;
            case 2:
                sort = menu.findItem(R.id.size_sort_mode);
                break;
            case 3:
                sort = menu.findItem(R.id.numeric_sort_mode);
                break;
            default:
                sort = menu.findItem(R.id.name_sort_mode);
        }

        sort.setChecked(true);
        menu.findItem(R.id.ascending_sort_order).setChecked(prefsHelper.isAscending());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.date_taken_sort_mode:
                // Choosing the mode that is already checked does nothing. Otherwise the new mode
                // is stored before loadVideos, because the comparator reads it from prefsHelper.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    prefsHelper.setSortMode(1);
                    loadVideos();
                }
                break;
            case R.id.size_sort_mode:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    prefsHelper.setSortMode(2);
                    loadVideos();
                }
                break;
            case R.id.name_sort_mode:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    prefsHelper.setSortMode(0);
                    loadVideos();
                }
                break;
            case R.id.numeric_sort_mode:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    prefsHelper.setSortMode(3);
                    loadVideos();
                }
                break;

            case R.id.search:
                // Search returns true here, skipping the call to super.
                return true;

            case R.id.ascending_sort_order:
                // This flips the checked state and the stored direction together, so the menu and
                // the comparator always agree.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    prefsHelper.setAscending(true);

                } else {
                    item.setChecked(false);
                    prefsHelper.setAscending(false);
                }
                // loadVideos runs synchronously on this thread, so the spinner is cleared by the
                // fixed 500 ms delay posted to this thread's Handler rather than when loading
                // finishes.
                refreshLayout.setRefreshing(true);
                loadVideos();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 500);
                break;

            case R.id.toggle:
                // The recycler is rebuilt from the current privateVideos without reloading the
                // folder, and the stored flag is flipped only afterwards. Example: stored false
                // (grid) leads to setupRecycler(true), then the flag becomes true.
                if (!prefsHelper.isListMode()) {
                    setupRecycler(true);
                    item.setIcon(R.drawable.grid);
                } else {
                    setupRecycler(false);
                    item.setIcon(R.drawable.list);
                }
                prefsHelper.setListMode(!prefsHelper.isListMode());
                break;

            case R.id.nav_refresh:
                // Re-reads the private folder so files added or removed since the last load
                // appear.
                refreshLayout.setRefreshing(true);
                loadVideos();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 500);
                break;


            case R.id.nav_select_all:
                if (privateVideos.size() > 0) {
                    // Runs only when the list is not empty and no action mode is already open.
                    if (videoAdapter.actionMode == null) {
                        videoAdapter.selectedItems.clear();
                        // Keys are positions in filteredVideos, so after a search only the
                        // matching items are selected. Example: 3 matches give keys 0 to 2 and the
                        // title "3 selected".
                        for (int i = 0; i < videoAdapter.filteredVideos.size(); i++) {
                            videoAdapter.selectedItems.put(i, true);
                        }
                        // The adapter's context is this activity, so the cast succeeds and the
                        // action mode opens on this toolbar with the adapter's own callback.
                        videoAdapter.actionMode = ((AppCompatActivity) videoAdapter.context).startSupportActionMode(videoAdapter.actionModeCallback);
                        videoAdapter.selectionMode = true;

                        videoAdapter.actionMode.setTitle(String.format("%d selected", videoAdapter.selectedItems.size()));
                        // Rebinds every row so each one shows its selected state.
                        videoAdapter.notifyDataSetChanged();

                    }

                }
                break;

            case R.id.nav_modify:
                // Opens the ChangePassword screen.
                startActivity(new Intent(VideoHideListActivity.this, ChangePassword.class));
                break;

        }
        // Every case except search also falls through to the superclass, which also runs for item
        // ids not listed here.
        return super.onOptionsItemSelected(item);
    }




}
