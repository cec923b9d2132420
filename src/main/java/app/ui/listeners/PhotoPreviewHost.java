package app.ui.listeners;

import galrito.indianvideoplayer.imagegallery.activity.AlbumActivity;

/**
 * Holds the album screen whose photo was tapped, for OpenPhotoPreviewAction.
 */
public final class PhotoPreviewHost {
    /**
     * Set once in the constructor and never replaced.
     */
    public final AlbumActivity activity;

    public PhotoPreviewHost(AlbumActivity activity) {
        this.activity = activity;
    }
}
