package galrito.indianvideoplayer.imagegallery.duplicate;

import app.duplicate.DuplicateResultListener;

import galrito.indianvideoplayer.imagegallery.MyApplication;

/**
 * Posted to the main thread when the scan ends: the results open through the ad gate.
 */
public final class DuplicateActivityCallback implements Runnable {
    public final DuplicateActivity activity;

    public DuplicateActivityCallback(DuplicateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The results screen is opened by DuplicateResultListener through the interstitial step.
        MyApplication.interstitialAdLoader.showInterstitial(new DuplicateResultListener(this));
    }
}
