/*
 * Shows the device's photo albums as a two-column grid of square tiles, each with the album's
 * first picture, its name and its item count. onCreateView builds the grid and its adapter, sizes
 * the tiles from the screen width, sets GalleryScanListener as MediaStoreHelper's listener and
 * starts a MediaScanTask on a new thread. The adapter reads the static albums list; while that
 * list is null the grid counts no tiles. A tap goes to AlbumClickListener, which opens the tapped
 * album by its position in the same list.
 */
package app.games;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.media.MediaScanTask;
import app.media.MediaStoreHelper;
import app.player.common.helpers.AppUtils;
import app.util.StringHelper;
import app.video.adapter.NullSafeAdapter;

import com.greedygame.core.adview.GGAdview;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;
import java.util.Objects;

public class GalleryFragment extends BaseFragment
{
	/**
	 * Static so that the adapter and AlbumClickListener read one list; a grid position is an index
	 * into it.
	 */
	public static ArrayList<MediaStoreHelper.MediaBucket> albums;
	public GridView gridView;
	public Context context;
	public AlbumAdapter adapter;
	/**
	 * Side of a square tile in pixels; it stays 100 until onCreateView computes it from the screen
	 * width.
	 */
	public int itemSize = 100;
	public GGAdview adView;
	public TextView emptyView;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		context = getActivity();
		View inflate = layoutInflater.inflate(R.layout.fragment_gallery, null);
		Toolbar toolbar = inflate.findViewById(R.id.toolbar2);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		toolbar.setTitle("Gallary");
		final Drawable overflowIcon = toolbar.getOverflowIcon();
		Objects.requireNonNull(overflowIcon);
		overflowIcon.setTint(getResources().getColor(R.color.white));
		GridView gridView = inflate.findViewById(R.id.grid_view);
		this.gridView = gridView;
		TextView emptyView = inflate.findViewById(R.id.searchEmptyView);
		this.emptyView = emptyView;
		emptyView.setOnTouchListener(new EmptyViewTouchListener(this));
		this.emptyView.setText("NoPhotos");
		gridView.setAdapter(this.adapter 
		= new AlbumAdapter(this.context));
		adView = inflate.findViewById(R.id.framefbnativeBanner);
		int firstVisiblePosition = this.gridView.getFirstVisiblePosition();
		gridView.setNumColumns(2);
		// Two square columns, leaving three 4dp gaps across the screen width
		this.itemSize = (MyApplication.screenSize.x - ((int) Math.ceil(MyApplication.screenDensity * 4.0f) * 3)) / 2;
		// On a 1080 px wide screen at density 3, each gap is ceil(3 × 4) = 12 px, so itemSize =
		// (1080 − 36) / 2 = 522 px.
		gridView.setColumnWidth(this.itemSize);
		this.adapter.notifyDataSetChanged();
		gridView.setSelection(firstVisiblePosition);
		gridView.setOnItemClickListener(new AlbumClickListener(this));
		// The ad view is configured only when "block_ads" is true, and an absent key reads as
		// true.
		if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("block_ads", true)) {
			AppUtils.configureAdView(this.adView);
		}
		// Set before the scan thread starts, so the scan finds this fragment's listener and not
		// one left by an earlier view.
		MediaStoreHelper.listener = new GalleryScanListener(this);
		new Thread(new MediaScanTask()).start();
		return inflate;
	}

	public class AlbumAdapter extends NullSafeAdapter {
		public Context context;
		public ImageLoader imageLoader = ImageLoader.getInstance();
		public DisplayImageOptions displayOptions;

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int i) {
			return 0;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int i) {
			return true;
		}

		public AlbumAdapter(Context context) {
			this.context = context;
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.showImageOnLoading(R.drawable.nophotos);
			builder.showImageForEmptyUri(R.drawable.nophotos);
			builder.showImageOnFail(R.drawable.nophotos);
			builder.cacheInMemory(true);
			builder.cacheOnDisk(true);
			builder.considerExifParams(true);
			this.displayOptions = builder.build();
			// The shared loader gets a default configuration for this context before any tile asks
			// it for an image.
			this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getCount() {
			// A null list counts as zero albums, so the grid can be built before any scan result
			// exists.
			return GalleryFragment.albums != null ? GalleryFragment.albums.size() : 0;
		}

		@Override
		public boolean isEmpty() {
			return GalleryFragment.albums == null || GalleryFragment.albums.isEmpty();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return (long) i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			// Recycled tiles keep their old content, so the size, image and both texts below are
			// set again for every position.
			if (view == null) {
				view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.photo_picker_album_layout, viewGroup, false);
			}
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			// Width and height both take itemSize, which makes each grid cell square.
			layoutParams.height = GalleryFragment.this.itemSize;
			layoutParams.width = GalleryFragment.this.itemSize;
			view.setLayoutParams(layoutParams);
			MediaStoreHelper.MediaBucket mediaBucket = GalleryFragment.albums.get(i);
			ImageView imageView = view.findViewById(R.id.media_photo_image);
			// An album with no first item, or one whose first item has no path, shows the
			// placeholder drawable without a load.
			if (mediaBucket.firstItem == null || mediaBucket.firstItem.path == null) {
				imageView.setImageResource(R.drawable.nophotos);
			} else {
				ImageLoader loader = this.imageLoader;
				StringBuilder uri = StringHelper.builder("file://");
				uri.append(mediaBucket.firstItem.path);
				loader.displayImage(uri.toString(), new ImageViewAware(imageView), this.displayOptions, null, null);
			}
			((TextView) view.findViewById(R.id.album_name)).setText(mediaBucket.name);
			// The count text is the album's item count as digits, e.g. "12" for twelve photos.
			StringBuilder count = StringHelper.builder("");
			count.append(mediaBucket.items.size());
			((TextView) view.findViewById(R.id.album_count)).setText(count.toString());
			return view;
		}
	}
}
