/*
 * Builds lists of media items from folders on shared external storage, one static method per
 * source folder and media type. Each method lists its folder, sorts the entries newest first by
 * last-modified time, keeps the names the shared image or video test accepts, and wraps each in a
 * MediaItem holding the full path and a type of Image or Video. A folder that is missing or cannot
 * be listed yields an empty list. Apart from the returned lists, the only shared state is the
 * three static lists, each of which one method empties before scanning.
 */
package app.player;

import android.content.Context;
import android.os.Environment;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import app.player.common.helpers.AppUtils;

import app.player.common.model.MediaItem;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class StatusFiles {
    /**
     * Resolved once when the class loads; the scanning methods build the folder they list from a
     * fresh lookup of the external storage directory instead.
     */
    public final static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Shared by every caller; the status image, status video and saved image methods each empty
     * one of these at their start.
     */
    public static ArrayList<MediaItem> cachedImages = new ArrayList<>();
    public static ArrayList<MediaItem> cachedVideos = new ArrayList<>();
    public static ArrayList<MediaItem> cachedSavedFiles = new ArrayList<>();


    /**
     * Scans the folder named by the business_status_path string under external storage for images.
     * Item paths are the folder string plus the file name, so the resource value needs a trailing
     * separator.
     */
    public static ArrayList<MediaItem> getBusinessStatusImages(Context context) {
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath()+context.getString(R.string.business_status_path);
        File folder = new File(statusPath);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            // LASTMODIFIED_REVERSE puts the most recently modified file first, and filtering keeps
            // that order in the result.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        File path = new File(rootPath + context.getString(R.string.business_status_path));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        // listFiles returns null when the folder is absent or cannot be read, which leaves the
        // result empty.
        if (files != null && files.length > 0) {
            for (File file : files) {
                String fileName = file.getName();
                // Only the file name is passed to the test, so an entry is kept or dropped by its
                // name.
                boolean isImageFile = AppUtils.isImageFile(fileName);
                if (isImageFile) {
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = statusPath + file.getName();
                    mediaItem.type = "Image";
                    mediaItems.add(mediaItem);
                }
            }
        }
        return mediaItems;
    }


    /**
     * Same scan for videos, but the folder comes from a fixed path string under external storage
     * rather than the resource.
     */
    public static ArrayList<MediaItem> getBusinessStatusVideos(Context context) {
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/";
        File path = new File(rootPath + context.getString(R.string.business_status_path));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        File folder = new File(statusPath);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        // A null listing skips the loop and returns an empty list, and an empty folder does the
        // same.
        if (files != null) {
            path.list();
            if (files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    boolean isVideoFile = AppUtils.isVideoFile(fileName);
                    if (isVideoFile) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = statusPath + file.getName();
                        mediaItem.type = "Video";
                        mediaItems.add(mediaItem);
                    }
                }
            }
        }
        return mediaItems;
    }


    /**
     * Image scan of a second fixed status folder; it empties cachedImages first and returns a new
     * list.
     */
    public static ArrayList<MediaItem> getWhatsAppStatusImages(Context context) {
        cachedImages.clear();
        File path = new File(rootPath + context.getString(R.string.status_path));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        File folder = new File(statusPath);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (files != null && files.length > 0) {
            for (File file : files) {
                String fileName = file.getName();
                boolean isImageFile = AppUtils.isImageFile(fileName);
                if (isImageFile) {
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = statusPath + file.getName();
                    mediaItem.type = "Image";
                    mediaItems.add(mediaItem);
                }
            }
        }
        return mediaItems;
    }


    /**
     * Video scan of the same folder as the previous method, emptying cachedVideos first; its paths
     * are the fixed folder string plus each name.
     */
    public static ArrayList<MediaItem> getWhatsAppStatusVideos(Context context) {
        cachedVideos.clear();
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        File folder = new File(statusPath);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        File path = new File(rootPath + context.getString(R.string.status_path));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        if (files != null) {
            path.list();
            if (files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    boolean isVideoFile = AppUtils.isVideoFile(fileName);
                    if (isVideoFile) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = statusPath + file.getName();
                        mediaItem.type = "Video";
                        mediaItems.add(mediaItem);
                    }
                }
            }
        }
        return mediaItems;
    }


    /**
     * Images from a fixed save folder, with item paths built from that same folder string; it
     * empties cachedSavedFiles first.
     */
    public static ArrayList<MediaItem> getSavedImages(Context context) {
        cachedSavedFiles.clear();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusStorySaver/";
        File folder = new File(path);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        File saveFolder = new File(rootPath + context.getString(R.string.save_image));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        if (files != null) {
            saveFolder.list();
            if (files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    boolean isImageFile = AppUtils.isImageFile(fileName);
                    if (isImageFile) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = path + file.getName();
                        mediaItem.type = "Image";
                        mediaItems.add(mediaItem);
                    }
                }
            }
        }
        return mediaItems;
    }

    /**
     * Videos from the same save folder getSavedImages scans, so the two methods split one folder
     * by type, and a file passing neither test appears in neither list.
     */
    public static ArrayList<MediaItem> getSavedVideos(Context context) {
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusStorySaver/";
        File saveFolder = new File(rootPath + context.getString(R.string.save_video));
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        File folder = new File(statusPath);
        File[] files = folder.listFiles();
        if (files != null && files.length >= 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (files != null) {
            saveFolder.list();
            if (files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    boolean isVideoFile = AppUtils.isVideoFile(fileName);
                    if (isVideoFile) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = statusPath + file.getName();
                        mediaItem.type = "Video";
                        mediaItems.add(mediaItem);
                    }
                }
            }
        }

        return mediaItems;
    }

}
