package app.video.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the device's videos and their folders (MediaStore buckets) from the MediaStore.
 */
public class VideoFolderLoader {
    /**
     * The column order fixes the row indices used below: 0 path, 1 name, 2 size, 3 date taken, 4
     * bucket id, 5 bucket name.
     */
    private static final String[] COLUMNS = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
    /**
     * At most 18 digits, so parseLong cannot overflow: 18 nines is below the long maximum of about
     * 9.22e18, which has 19 digits.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d{1,18}");

    public final Context context;
    /** The folder (bucket id) that loadVideos() reads; null reads every folder. */
    public String folderId;

    public VideoFolderLoader(Context context) {
        this.context = context;
    }

    public List<VideoItem> loadVideos() {
        return loadVideos(folderId);
    }

    /** The videos of the folder with this bucket id (all videos when it is null), in name order. */
    public List<VideoItem> loadVideos(String bucketId) {
        List<VideoItem> videos = new ArrayList<>();
        for (String[] row : query(bucketId)) {
            VideoItem item = new VideoItem();
            item.path = row[0];
            item.name = row[1];
            // A null size or date reads as 0 instead of failing the parse.
            item.size = Long.parseLong(row[2] == null ? "0" : row[2]);
            item.dateTaken = Long.parseLong(row[3] == null ? "0" : row[3]);
            // For a video, id holds its folder's bucket id, not the file's own id.
            item.id = row[4];
            item.numericName = numberIn(item.name);
            videos.add(item);
        }
        return videos;
    }

    /** The first number in a file's name without its extension ("clip12.mp4" gives 12), 0 with none. */
    public static long numberIn(String fileName) {
        // Only the last extension is cut: "a1.b2.mp4" becomes "a1.b2" and gives 1. A name with no
        // dot is searched whole.
        Matcher number = NUMBER.matcher(fileName.replaceFirst("\\.[^.]*$", ""));
        return number.find() ? Long.parseLong(number.group()) : 0L;
    }

    /** One item per folder in name order: the bucket id, the folder's name and one video's path. */
    public List<VideoItem> loadFolders() {
        Map<String, VideoItem> folders = new LinkedHashMap<>();
        // Rows come sorted by display name, so each folder keeps the path of its first video in
        // that order.
        for (String[] row : query(null)) {
            // The first row of a bucket wins; later rows of the same folder are skipped.
            if (!folders.containsKey(row[4])) {
                VideoItem folder = new VideoItem();
                folder.id = row[4];
                folder.name = row[5];
                folder.path = row[0];
                folders.put(folder.id, folder);
            }
        }
        List<VideoItem> list = new ArrayList<>(folders.values());
        // Case is ignored, so "beach" sorts before "Camera".
        Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return list;
    }

    /** The rows of COLUMNS, of one bucket or of all, by display name. */
    private List<String[]> query(String bucketId) {
        List<String[]> rows = new ArrayList<>();
        // The bucket id goes in as a selection argument, not into the selection text.
        String selection = bucketId == null ? null : MediaStore.Video.Media.BUCKET_ID + "=?";
        String[] args = bucketId == null ? null : new String[]{bucketId};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                COLUMNS, selection, args, MediaStore.Video.Media.DISPLAY_NAME)) {
            // A null cursor gives an empty list; try-with-resources accepts a null resource.
            while (cursor != null && cursor.moveToNext()) {
                String[] row = new String[COLUMNS.length];
                for (int i = 0; i < row.length; i++) {
                    // Number columns are read as text, and loadVideos parses them back.
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
