package app.duplicate;

import galrito.indianvideoplayer.imagegallery.duplicate.DuplicateActivity;

/**
 * Both overrides are empty, so these ad events change no state.
 */
public class DuplicateActivityListener extends d.g.b.f.a.c_2 {
    public DuplicateActivityListener(DuplicateActivity duplicateActivity) {
    }

    @Override
    public void J() {
    }

    @Override
    public void s(int errorCode) {
    }
}
