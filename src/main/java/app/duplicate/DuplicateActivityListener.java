/*
 * Ad listener created with the duplicate screen. Its load-success and load-failure overrides have
 * empty bodies, so neither event triggers any action.
 */
package app.duplicate;

import com.google.android.gms.ads.AdListener;

import galrito.indianvideoplayer.imagegallery.duplicate.DuplicateActivity;

public class DuplicateActivityListener extends AdListener {
    public DuplicateActivityListener(DuplicateActivity duplicateActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
