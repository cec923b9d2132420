package app.games;

import app.media.MediaStoreHelper;

/**
 * The media scan's listener: MediaScanTask hands the scanned albums to the fragment it holds.
 */
public final class GalleryScanListener implements MediaStoreHelper.ScanListener {
    /**
     * The fragment the scanned albums go to; it is set once and never replaced.
     */
    public final GalleryFragment fragment;

    public GalleryScanListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
