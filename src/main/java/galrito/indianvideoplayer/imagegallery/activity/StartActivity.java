/*
 * Asks for media read access as soon as the screen is created, then waits for the start button. A
 * press on the button goes through the interstitial gate, and the home screen is then opened via
 * OpenHomeAction.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpenHomeAction;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

/**
 * The screen after the splash: it asks for the shared storage that the lists read, and its start
 * button opens HomeActivity through the ad gate.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnStart).setOnClickListener(new StartActivityClick(this));
        // From Android 13 (TIRAMISU) on, storage access is split into per-media permissions, so
        // video and images are asked for separately; older versions get the general storage read
        // and write permissions, with request code 1.
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * A static click handler that holds its activity in a public field; OpenHomeAction is given
     * this handler rather than the activity itself.
     */
    public static final class StartActivityClick implements View.OnClickListener {
        public final StartActivity activity;

        public StartActivityClick(StartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            MyApplication.interstitialAdLoader.showInterstitial(new OpenHomeAction(this));
        }
    }
}
