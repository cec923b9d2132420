package app.ui.listeners;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.SplashScreenActivity;

/**
 * Runs when the splash interstitial has finished loading: shows it, then SplashFinishListener
 * leaves the splash.
 */
public final class SplashLoader implements Runnable {
    private final SplashScreenActivity activity;

    public SplashLoader(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // SplashFinishListener is passed along so the splash is left only when showInterstitial is
        // done with the ad.
        MyApplication.interstitialAdLoader.showInterstitial(new SplashFinishListener(activity));
    }
}
