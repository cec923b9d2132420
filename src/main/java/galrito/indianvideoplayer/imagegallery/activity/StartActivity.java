package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpenHomeAction;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

/**
 * The screen after the splash: its start button opens HomeActivity through the ad gate.
 */
public class StartActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnStart).setOnClickListener(new StartActivityClick(this));
    }

    public static final class StartActivityClick implements View.OnClickListener {
        public final StartActivity activity;

        public StartActivityClick(StartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            MyApplication.equalizerHelper.showInterstitial(new OpenHomeAction(this));
        }
    }
}
