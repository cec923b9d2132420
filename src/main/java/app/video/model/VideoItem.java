package app.video.model;

import java.io.Serializable;

/**
 * One local video: the player's list, the popup's list and the playlist hold these, and they are
 * handed between screens inside the "list" extra.
 */
public class VideoItem implements Serializable {
    public String name;
    public String path;
    public String duration;
    /** The file's size as text ("1.5 MB") and its date ("2024-05-01"), filled in when a row is bound. */
    public String thumbnail;
    public String date;
}
