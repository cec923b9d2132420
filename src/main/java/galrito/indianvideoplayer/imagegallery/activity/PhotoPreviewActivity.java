/*
 * Pages through one album's photos full screen. The album is found by the same bucket lookup the
 * grid uses, and each page is a PhotoPreviewView created when the pager asks for it. The image
 * loader fills each page asynchronously through ImageLoadListener. The pager then jumps to the
 * Key_ID index, so the starting photo is that position in the album's items list.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.media.ImageLoadListener;
import app.media.MediaStoreHelper;
import app.media.PhotoPreviewView;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Full-screen photos of one album (extra Key_FolderID), paged, starting at the photo Key_ID.
 */
public class PhotoPreviewActivity extends BaseActivity {
    public MediaStoreHelper.MediaBucket album;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Bundle extras = getIntent().getExtras();
        album = AlbumActivity.findAlbum(extras.getInt("Key_FolderID"));
        pager = findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return album.items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page serves as its own key, because instantiateItem returns the view
                // itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoPreviewView page = new PhotoPreviewView(PhotoPreviewActivity.this);
                container.addView(page);
                // The listener puts the bitmap into the page and hides its progress bar.
                ImageLoader.getInstance().loadImage("file://" + album.items.get(position).path, new ImageLoadListener(page));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A page is removed from the container when the pager lets it go, so only the
                // pages near the current one stay attached.
                container.removeView((View) object);
            }
        });
        // This runs after the adapter is set, so the index is checked against the album's size; an
        // absent Key_ID gives 0, the first photo.
        pager.setCurrentItem(extras.getInt("Key_ID"));
    }
}
