package app.player.common.model;

/**
 * One status file: its full path and its kind, "Image" or "Video" (see app.type.MediaType).
 */
public class MediaItem {
    public String path;
    /**
     * This matches a MediaType name only when compared ignoring case.
     */
    public String type;
}
