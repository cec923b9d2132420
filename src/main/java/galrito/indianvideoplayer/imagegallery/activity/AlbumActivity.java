/*
 * Shows one scanned album as a three-column photo grid. onCreate reads the bucket id from the
 * intent and finds the bucket in the gallery's scanned album list through findAlbum. The anonymous
 * adapter binds each grid cell to the bucket item at the same index and loads that item's image by
 * file path. A tap wraps the tapped position in an OpenPhotoPreviewAction and runs it behind the
 * interstitial, so the grid position is what the preview receives.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.games.GalleryFragment;
import app.media.MediaStoreHelper;
import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpenPhotoPreviewAction;
import app.ui.listeners.PhotoPreviewHost;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

/**
 * One album of the gallery (extra Key_FolderID, the album's bucket id): its photos in a grid. A
 * photo opens PhotoPreviewActivity through the ad gate.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * The bucket id read from the Key_FolderID extra, or 0 when the extra is absent.
     */
    public int folderId;
    /**
     * The bucket whose items the grid shows; every adapter call reads it, so grid positions index
     * its items list directly.
     */
    public MediaStoreHelper.MediaBucket album;

    /** The scanned album with this bucket id (AllPhotos is 0), or null. */
    public static MediaStoreHelper.MediaBucket findAlbum(int folderId) {
        // Linear scan of the album list filled by the gallery screen; the first bucket with a
        // matching id wins, so with duplicate ids the earlier bucket is returned.
        for (MediaStoreHelper.MediaBucket bucket : GalleryFragment.albums) {
            if (bucket.bucketId == folderId) {
                return bucket;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gallery);
        folderId = getIntent().getIntExtra("Key_FolderID", 0);
        album = findAlbum(folderId);
        ((Toolbar) findViewById(R.id.toolbar2)).setTitle(album.name);
        AppUtils.configureAdView(findViewById(R.id.framefbnativeBanner));
        // Each cell is one third of the screen width tall, so with three columns the cells come
        // out roughly square; for example, a 1080-pixel-wide screen gives 360-pixel cells.
        final int cellSize = MyApplication.screenSize.x / 3;
        GridView gridView = findViewById(R.id.grid_view);
        gridView.setNumColumns(3);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return album.items.size();
            }

            @Override
            public Object getItem(int i) {
                return album.items.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                ImageView image = (ImageView) view;
                // A recycled view is reused as it is; only a newly created ImageView needs the
                // crop scaling and the fixed cell height.
                if (image == null) {
                    image = new ImageView(AlbumActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                }
                // The image loader takes URIs rather than bare paths, so the item's file path gets
                // the file scheme in front.
                ImageLoader.getInstance().displayImage("file://" + album.items.get(i).path, image);
                return image;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The interstitial is shown first, and the action is given a host for this screen
                // and the tapped grid position.
                MyApplication.interstitialAdLoader.showInterstitial(
                        new OpenPhotoPreviewAction(new PhotoPreviewHost(AlbumActivity.this), position));
            }
        });
    }
}
