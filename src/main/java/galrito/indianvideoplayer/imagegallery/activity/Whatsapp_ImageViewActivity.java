/*
 * Shows the status images full screen in a ViewPager and keeps the menu in step with the shown
 * page. On each page change, and once when the menu is built, refreshAfterSave checks whether the
 * shown image has a copy in the save folder and shows either Save or Delete. Save goes through the
 * interstitial gate with SaveImageAction. Delete removes the copy and switches the menu back.
 * Share hands the original status file to another app through a content URI.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ImageViewBinding;
import app.player.StatusFiles;
import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SaveImageAction;
import app.video.adapter.FullscreenPagerAdapter;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;

/**
 * Full-screen pager over the status images (StatusFiles.cachedImages), opened at the tapped one.
 * Its menu saves the shown image into the save folder, deletes that saved copy, or shares it.
 */
public class Whatsapp_ImageViewActivity extends BaseActivity {
    public ImageViewBinding binding;
    public Menu menu = null;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view);
        binding.bindActivity(this);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("Image Preview");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("block_ads", true)) {
            AppUtils.showStickyBannerAd(this, binding.bannerContainer);
        }
        binding.viewPager.setAdapter(new FullscreenPagerAdapter(this, StatusFiles.cachedImages));
        // The start page is set before the page listener is added, so this jump does not call
        // refreshAfterSave; the menu's first state comes from onCreateOptionsMenu instead.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The page listener can fire before the options menu exists, and refreshAfterSave
                // would then fail on the null menu.
                if (menu != null) {
                    refreshAfterSave();
                }
            }
        });
    }

    /** The shown image's copy in the save folder (it may not exist). */
    public File savedCopy() {
        String name = new File(StatusFiles.cachedImages.get(binding.viewPager.getCurrentItem()).path).getName();
        // The storage root, the save_image string and the file name are joined with no separator
        // added, so that string must begin and end with a slash; a status named a.jpg maps to the
        // root path, then that string, then a.jpg.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.save_image) + name);
    }

    /** Offers Save for an image not saved yet and Delete for one that is. */
    public void refreshAfterSave() {
        boolean saved = savedCopy().exists();
        menu.findItem(R.id.menu_save).setVisible(!saved);
        menu.findItem(R.id.menu_delete).setVisible(saved);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.saved_menu, menu);
        // Kept so that later page changes and deletes can update the Save and Delete items.
        this.menu = menu;
        refreshAfterSave();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            MyApplication.interstitialAdLoader.showInterstitial(new SaveImageAction(this));
        } else if (item.getItemId() == R.id.menu_delete) {
            // File.delete returns false when the copy is missing or cannot be removed, and that
            // picks the not-deleted message.
            boolean deleted = savedCopy().delete();
            Toast.makeText(this, deleted ? R.string.status_deleted : R.string.status_not_deleted, Toast.LENGTH_SHORT).show();
            refreshAfterSave();
        } else if (item.getItemId() == R.id.menu_share) {
            File file = new File(StatusFiles.cachedImages.get(binding.viewPager.getCurrentItem()).path);
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
            // The authority must match the FileProvider declared for this package, and
            // getUriForFile throws when the file lies outside that provider's configured paths;
            // the read grant lets the chosen app open the URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, null));
        }
        return true;
    }
}
