/*
 * Reads every external image from MediaStore, newest first, and groups the photos that have a path
 * into albums. The first such photo creates an "AllPhotos" album that receives every photo, and
 * each bucket_id also gets its own album. The first bucket found under the DCIM camera folder is
 * moved to the front of the list. The finished list goes out through MyApplication.mainHandler,
 * which replaces GalleryFragment.albums and refreshes the registered gallery fragment's grid.
 */
package app.media;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.GridView;

import app.games.GalleryScanListener;
import app.games.GalleryFragment;
import app.media.MediaStoreHelper.MediaBucket;
import app.media.MediaStoreHelper.PhotoEntry;

import galrito.indianvideoplayer.imagegallery.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaScanTask implements Runnable {
    @Override
    public void run() {
        // Final so the posted Runnable can read it. albums keeps the display order, while
        // albumsMap finds an existing album by bucket_id.
        final ArrayList<MediaBucket> albums = new ArrayList();
        HashMap<Integer, MediaBucket> albumsMap = new HashMap();
        // A bucket counts as the camera album when the path of its first photo starts with this
        // prefix.
        String cameraFolder = Environment.getExternalStoragePublicDirectory("DCIM").getAbsolutePath() + "/Camera/";
        MediaBucket allPhotosAlbum = null;
        Cursor cursor = null;
        try {
            // Rows come back sorted by datetaken, newest first, so each album's firstItem, the
            // entry that created it, is its newest photo.
            cursor = Media.query(MyApplication.appContext.getContentResolver(), Media.EXTERNAL_CONTENT_URI, MediaStoreHelper.projection, "", null, "datetaken DESC");
            if (cursor != null) {
                // Columns are looked up by name, so the order of the projection does not matter.
                int imageIdColumn = cursor.getColumnIndex("_id");
                int bucketIdColumn = cursor.getColumnIndex("bucket_id");
                int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
                int dataColumn = cursor.getColumnIndex("_data");
                int dateColumn = cursor.getColumnIndex("datetaken");
                int orientationColumn = cursor.getColumnIndex("orientation");
                Integer cameraAlbumId = null;
                while (cursor.moveToNext()) {
                    long imageId = (long) cursor.getInt(imageIdColumn);
                    int bucketId = cursor.getInt(bucketIdColumn);
                    String bucketName = cursor.getString(bucketNameColumn);
                    String path = cursor.getString(dataColumn);
                    long dateTaken = cursor.getLong(dateColumn);
                    int orientation = cursor.getInt(orientationColumn);
                    // Rows with a null or empty path are skipped and appear in no album.
                    if (!(path == null || path.length() == 0)) {
                        PhotoEntry mediaItem = new PhotoEntry(bucketId, (int) imageId, dateTaken, path, orientation);
                        // AllPhotos, with id 0, is created only on the first usable row, so a scan
                        // with no usable rows yields an empty list.
                        if (allPhotosAlbum == null) {
                            allPhotosAlbum = new MediaBucket(0, "AllPhotos", mediaItem);
                            albums.add(0, allPhotosAlbum);
                        }
                        // Each photo goes into AllPhotos and also into its own bucket below, so it
                        // is listed twice across the albums.
                        allPhotosAlbum.items.add(mediaItem);
                        MediaBucket mediaBucket = albumsMap.get(bucketId);
                        if (mediaBucket == null) {
                            mediaBucket = new MediaBucket(bucketId, bucketName, mediaItem);
                            albumsMap.put(bucketId, mediaBucket);
                            // Trace: rows from Download and then Camera give [AllPhotos,
                            // Download]; Camera is then inserted at 0, giving [Camera, AllPhotos,
                            // Download]. Once cameraAlbumId is set, later camera-folder buckets
                            // are appended at the end.
                            if (cameraAlbumId != null || cameraFolder == null || !path.startsWith(cameraFolder)) {
                                albums.add(mediaBucket);
                            } else {
                                // The first camera bucket goes to the front
                                albums.add(0, mediaBucket);
                                cameraAlbumId = bucketId;
                            }
                        }
                        mediaBucket.items.add(mediaItem);
                    }
                }
            }
            // On the normal path the cursor is closed here, and a failure while closing is only
            // logged.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("tmessages", e.toString());
                }
            }
        } catch (Exception e2) {
            // After a failed query or read, the albums gathered so far are still published below,
            // so the gallery can receive a partial list.
            Log.e("tmessages", e2.toString());
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    Log.e("tmessages", e3.toString());
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    Log.e("tmessages", e4.toString());
                }
            }
            // A Throwable that is not an Exception closes the cursor and propagates, so nothing is
            // published.
            throw th;
        }
        // All UI changes happen inside this Runnable, which runs through mainHandler instead of on
        // the scanning thread.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaStoreHelper.ScanListener scanListener = MediaStoreHelper.listener;
                // If no listener is registered, the scan result is dropped.
                if (scanListener != null) {
                    // Any listener that is not a GalleryScanListener throws ClassCastException here.
                    GalleryScanListener galleryListener = (GalleryScanListener) scanListener;
                    // The fragment gets its own copy of the list, replacing the old one before the
                    // adapter is told to refresh.
                    GalleryFragment.albums = new ArrayList<>(albums);
                    GridView gridView = galleryListener.fragment.gridView;
                    // The empty view is set only once, on the first finished scan that finds a
                    // grid with no empty view.
                    if (gridView != null && gridView.getEmptyView() == null) {
                        galleryListener.fragment.gridView.setEmptyView(galleryListener.fragment.emptyView);
                    }
                    BaseAdapter adapter = galleryListener.fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }


}
