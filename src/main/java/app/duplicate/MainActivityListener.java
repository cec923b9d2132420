/*
 * Ad listener created with the main screen. Its load and failure callbacks have empty bodies and
 * do nothing.
 */
package app.duplicate;

import com.google.android.gms.ads.AdListener;

import galrito.indianvideoplayer.imagegallery.duplicate.MainActivity;

public class MainActivityListener extends AdListener {
    public MainActivityListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
