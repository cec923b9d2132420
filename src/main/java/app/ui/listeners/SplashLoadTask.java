package app.ui.listeners;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.SplashScreenActivity;

import java.util.Objects;

/**
 * Passes a SplashLoader for the activity to MyApplication.interstitialAdLoader instead of doing the
 * loading work itself.
 */
public final class SplashLoadTask implements Runnable {
    public final SplashScreenActivity splashActivity;

    @Override
    public final void run() {
        // A null activity throws here, before anything is handed off.
        Objects.requireNonNull(splashActivity);
        MyApplication.interstitialAdLoader.execute(new SplashLoader(splashActivity));
    }

    public SplashLoadTask(SplashScreenActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
