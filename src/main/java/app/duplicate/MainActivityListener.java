package app.duplicate;

import galrito.indianvideoplayer.imagegallery.duplicate.MainActivity;

/**
 * Both overrides are empty, so these ad events change no state.
 */
public class MainActivityListener extends d.g.b.f.a.c_2 {
    public MainActivityListener(MainActivity mainActivity) {
    }

    @Override
    public void J() {
    }

    @Override
    public void s(int errorCode) {
    }
}
