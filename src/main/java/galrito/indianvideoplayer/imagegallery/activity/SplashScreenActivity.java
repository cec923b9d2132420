package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.SplashLoadTask;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

/**
 * Launcher screen: shows its progress bar while the splash interstitial loads, then moves on to
 * StartActivity (see SplashLoadTask).
 */
public class SplashScreenActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        // SplashLoadTask runs after 1500 ms (1.5 s) on the app's shared main handler.
        MyApplication.mainHandler.postDelayed(new SplashLoadTask(this), 1500);
    }
}
