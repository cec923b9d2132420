package app.video.model;

import java.io.Serializable;

/**
 * One local video: the player's list, the popup's list and the playlist hold these, and they are
 * handed between screens inside the "list" extra. The video lists sort on size, dateTaken and
 * numericName; the folder list holds one per folder (its bucket id, name and one video's path).
 */
public class VideoItem implements Serializable {
    /** "" rather than null, so an ad marker row (which has no name) matches no search. */
    public String name = "";
    /**
     * Every field must stay Serializable, since lists of these travel in the "list" extra.
     */
    public String path;
    public String duration;
    /** The file's size as text ("1.5 MB") and its date ("2024-05-01"), filled in when a row is bound. */
    public String sizeText;
    public String date;
    /** The file's size in bytes and the time it was taken (ms). */
    public long size;
    /**
     * Boxed, but the loader always sets it; the timeline sort unboxes it through compareTo.
     */
    public Long dateTaken;
    /** The number in the file's name ("clip12.mp4" gives 12), 0 when it has none. */
    public Long numericName;
    /** 5555 for an ad marker row of a video list, 0 for a video. */
    public int viewType;
    /** The MediaStore bucket (folder) id. */
    public String id;
}
