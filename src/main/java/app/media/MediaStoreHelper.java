/*
 * Shared holders for the media scan: the column projection that MediaScanTask queries, the static
 * listener it reports to, and the album and photo types it builds.
 */
package app.media;

import java.util.ArrayList;

public class MediaStoreHelper {
    public static final String[] projection = new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "datetaken", "orientation"};
    public static ScanListener listener;


    public interface ScanListener {
    }

    public static class MediaBucket {
        public int bucketId;
        public ArrayList<PhotoEntry> items = new ArrayList();
        /**
         * The entry that created the bucket. items starts empty, and MediaScanTask adds this entry
         * to it separately.
         */
        public PhotoEntry firstItem;
        public String name;

        public MediaBucket(int bucketId, String bucketName, PhotoEntry photoEntry) {
            this.bucketId = bucketId;
            this.name = bucketName;
            this.firstItem = photoEntry;
        }
    }

    public static class PhotoEntry {
        public String path;

        /**
         * Only the path is kept; the bucket id, image id, date and orientation are accepted and
         * then dropped.
         */
        public PhotoEntry(int bucketId, int imageId, long dateTaken, String data, int orientation) {
            this.path = data;
        }
    }
}
