package app.gallery.core.status;

import android.graphics.Bitmap;

/**
 * One video of the older status list: file name, full path and a thumbnail frame.
 */
public class VideoItem {
    public String name;
    /**
     * The path is what is played. The name is only shown.
     */
    public String path;
    public Bitmap thumbnail;
}
