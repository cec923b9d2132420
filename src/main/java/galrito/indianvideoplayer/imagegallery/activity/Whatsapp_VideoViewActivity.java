/*
 * Shows the cached status videos in a swipeable pager, starting at the index given in the
 * launching Intent, with a toolbar menu to save, delete or share the video on screen. onCreate
 * reads the Intent extras and builds a VideoPagerAdapter over StatusFiles.cachedVideos. It also
 * listens for page changes, which update the static position and filePath and then refresh the
 * menu. updateMenuVisibility and the delete action both derive the saved copy's path from
 * filePath, and both read the menu field that onCreateOptionsMenu sets.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.SaveVideoAction;
import app.player.common.helpers.AppUtils;
import app.databinding.VideoViewBinding;
import app.games.VideoPagerFragment;
import app.player.common.model.MediaItem;
import app.player.StatusFiles;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class Whatsapp_VideoViewActivity extends BaseActivity {
    public VideoViewBinding binding;
    /**
     * Path of the video that Save and Delete act on; it starts as the "path" extra and then
     * follows the selected page.
     */
    public String filePath = "";
    /**
     * The "call" extra; after a delete, "recent" refreshes the menu and "saved" closes the
     * activity, while any other value does nothing more.
     */
    public String callType = "";
    /**
     * Index of the page shown, static so it is shared across instances; set from the "position"
     * extra and then by each page change.
     */
    public static int position;
    public int pageIndex = 0;
    /** 1 while the shown video plays, 0 while it is paused (PlayPauseClickListener toggles it). */
    public int playState = 1;
    /** The video of the page shown, set by its VideoPagerFragment when it resumes. */
    public VideoView player;

    public VideoView getPlayer() {
        return player;
    }

    /**
     * One fragment per MediaItem; getCount is the list size, so an empty list gives no pages.
     */
    public static class VideoPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<MediaItem> items = new ArrayList<>();

        public VideoPagerAdapter(FragmentManager fm, int behavior, ArrayList<MediaItem> items) {
            super(fm, behavior);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return ("Page " + position);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("getItemposition", "" + position);
            Log.e("VIdeoViewpaposition", "" + position);
            // Every page gets the same shared static list, and the fragment carries no position
            // argument, so each VideoPagerFragment has to work out for itself which item it shows.
            VideoPagerFragment.items = items;
            return new VideoPagerFragment();
        }
    }

    /**
     * Holds the options menu so updateMenuVisibility can reach its items.
     */
    public Menu menu = null;

    /**
     * Shows Delete when a saved copy of the current video exists, and Save otherwise. The saved
     * path is the external storage root, then the save_video string, then the file name. So for a
     * filePath ending in clip.mp4 it checks root + save_video + "clip.mp4": only the name, not the
     * source folder, decides the match.
     */
    public final void updateMenuVisibility() {
        File f = new File(filePath);
        String savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.save_video) + f.getName();
        File saved = new File(savedPath);
        if (saved.exists()) {
            menu.findItem(R.id.menu_save).setVisible(false);
            menu.findItem(R.id.menu_delete).setVisible(true);

        } else {
            menu.findItem(R.id.menu_delete).setVisible(false);
            menu.findItem(R.id.menu_save).setVisible(true);

        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        binding=DataBindingUtil.setContentView(Whatsapp_VideoViewActivity.this,R.layout.activity_video_view);
        binding.setLifecycleOwner(this);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setTitle("Video Preview");
        Drawable drawable = toolbar.getOverflowIcon();
        // Tints the overflow icon white; requireNonNull throws if the toolbar has no overflow
        // icon.
        Objects.requireNonNull(drawable).setTint(getResources().getColor(R.color.white));

        // getExtras() is dereferenced directly, so the launching Intent has to carry extras.
        filePath = getIntent().getExtras().getString("path");
        callType = getIntent().getExtras().getString("call");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        position = getIntent().getIntExtra("position", 0);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // When "block_ads" is true, or has never been set, the sticky banner ad is placed in
        // framefbnativeBanner.
        boolean showAds = prefs.getBoolean("block_ads", true);
        if (showAds) {
            FrameLayout frameLayout = findViewById(R.id.framefbnativeBanner);
            AppUtils.showStickyBannerAd(this, frameLayout);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, which is
        // when its fragment sets player.
        VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, StatusFiles.cachedVideos);
        binding.viewPager.setAdapter(videoPagerAdapter);
        // The listener is added after this jump, so the start page fires no onPageSelected and
        // filePath keeps the Intent's path until the user swipes.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                position = page;
                // Save and Delete act on the page shown
                filePath = StatusFiles.cachedVideos.get(page).path;
                updateMenuVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
             if (item.getItemId() == R.id.menu_save) {
                 // Save runs SaveVideoAction through the app's interstitial ad loader rather than
                 // directly.
                 MyApplication.interstitialAdLoader.showInterstitial(new SaveVideoAction(Whatsapp_VideoViewActivity.this));
             } else if (item.getItemId() == R.id.menu_delete) {
                 File f = new File(filePath);
                 String path = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.save_video) + f.getName();
                 File file = new File(path);
                 // Counts as deleted only if the saved copy existed and File.delete succeeded; a
                 // missing file gives the not-deleted toast.
                 boolean deleted = file.exists() && file.delete();
                 Toast.makeText(Whatsapp_VideoViewActivity.this, deleted ? getString(R.string.video_deleted) : getString(R.string.video_not_deleted), Toast.LENGTH_SHORT).show();

                 // From the recent list the page stays open, so the menu is redone to match
                 // whether the copy still exists; from the saved list the screen closes.
                 if (!callType.equals("")) {
                     if (callType.equals("recent")) {
                         updateMenuVisibility();
                     } else if (callType.equals("saved")) {
                         finish();
                     }

                 }

             } else if (item.getItemId() == R.id.menu_share) {
                 // This shares the page currently shown, as filePath follows it.
                 String filePath = StatusFiles.cachedVideos.get(binding.viewPager.getCurrentItem()).path;
                 Intent shareIntent = new Intent();
                 shareIntent.setAction(Intent.ACTION_SEND);
                 shareIntent.setType("video/*");
                 shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                 startActivity(shareIntent);
             }
          // Returns true for every item, including unmatched ones, so the event always counts as
          // handled.
          return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.saved_menu, menu);
        this.menu = menu;
        return true;
    }


    @Override
    public void onDetachedFromWindow() {

        // Only logs before handing over to the superclass.
        Log.e("Change", "Change");

        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

}
