/*
 * Pages through the saved statuses, one SavedImagePagerFragment per item, and offers Delete and
 * Share for the shown one. The static position and the static SavedImagePagerFragment.items are
 * the state this screen shares with its fragments. Items is pointed at the cached saved files
 * before the adapter is set, so the adapter's count and every fragment use the same list. Page
 * changes write the new index into position.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.StatusSavedBinding;
import app.games.SavedImagePagerFragment;
import app.player.StatusFiles;
import app.player.common.helpers.AppUtils;
import app.player.common.model.MediaItem;
import app.type.MediaType;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;

/**
 * Pager over the saved statuses (StatusFiles.cachedSavedFiles), images and videos, opened at the
 * tapped one. Its menu deletes the shown file from the save folder or shares it.
 */
public class Whatsapp_StatusSavedActivity extends BaseActivity {
    /** The page shown; a SavedImagePagerFragment shows this item when it resumes. */
    public static int position;
    public StatusSavedBinding binding;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statussaved_view);
        binding.bindActivity(this);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("Saved Status");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.configureAdView(findViewById(R.id.banner_container));

        position = getIntent().getIntExtra("position", 0);
        // This must be set before the adapter, because getCount reads this list as soon as the
        // pager asks for its size.
        SavedImagePagerFragment.items = StatusFiles.cachedSavedFiles;
        // Only the shown page is resumed, so only its video plays.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return SavedImagePagerFragment.items.size();
            }

            @Override
            public Fragment getItem(int i) {
                // Each page is a fresh fragment with no arguments, so the page index i is not
                // passed to it.
                return new SavedImagePagerFragment();
            }
        });
        // This runs before the listener is added, so position keeps the value it already has from
        // the intent extra.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.saved_menu, menu);
        // The files shown here are saved already.
        menu.findItem(R.id.menu_save).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is taken from the pager's current page, not from the static position, before
        // the menu id is checked.
        MediaItem shown = SavedImagePagerFragment.items.get(binding.viewPager.getCurrentItem());
        if (item.getItemId() == R.id.menu_delete) {
            // delete returns false when the file is already gone or cannot be removed, and the
            // screen closes in both cases.
            boolean deleted = new File(shown.path).delete();
            Toast.makeText(this, deleted ? R.string.status_deleted : R.string.status_not_deleted, Toast.LENGTH_SHORT).show();
            // The saved tab reloads its list when it shows again.
            finish();
        } else if (item.getItemId() == R.id.menu_share) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType(shown.type.equalsIgnoreCase(MediaType.IMAGE.toString()) ? "image/*" : "video/*");
            // The authority must match the FileProvider declared for this package, and the read
            // grant lets the receiving app open the URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(shown.path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, null));
        }
        return true;
    }
}
