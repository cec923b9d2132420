/*
 * Start screen of the duplicate finder. The scan button starts DuplicateActivity, which does the
 * scan. A banner ad is built in code, given a MainActivityListener and added to the ad container
 * before it loads.
 */
package galrito.indianvideoplayer.imagegallery.duplicate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.duplicate.MainActivityListener;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * The duplicate finder's start screen: its scan button opens DuplicateActivity.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_main);
        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DuplicateActivity.class));
            }
        });
        AdView adView = new AdView(this);
        adView.setAdListener(new MainActivityListener(this));
        ((ViewGroup) findViewById(R.id.ad_container)).addView(adView);
        // The listener is set before loadAd, so it is in place for the load's callbacks.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
