package app.gallery.core.status;

import java.io.Serializable;

/**
 * The status video handed to VideoStatusActivity in the "videos" extra.
 */
public class StatusFile implements Serializable {
    /**
     * Serializable so it can travel as an Intent extra. Only the path is carried.
     */
    public String path;
}
