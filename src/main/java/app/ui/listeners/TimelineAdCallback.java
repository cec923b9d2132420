/*
 * Ad listener whose load and failure callbacks do nothing; the timeline activity passed in is not
 * kept.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;

import galrito.indianvideoplayer.imagegallery.activity.TimelineListActivity;

public class TimelineAdCallback extends AdListener {
    public TimelineAdCallback(TimelineListActivity activity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
