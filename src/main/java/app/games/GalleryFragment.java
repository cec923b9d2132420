package app.games;

import app.media.MediaStoreHelper;

/**
 * The media scan's listener: MediaScanTask hands the scanned albums to the fragment it holds.
 */
public final class GalleryFragment implements MediaStoreHelper.ScanListener {
    public final GalleryFragment2 fragment;

    public GalleryFragment(GalleryFragment2 fragment) {
        this.fragment = fragment;
    }
}
