package app.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galrito.indianvideoplayer.imagegallery.R;
import sdk.core.ads.errors.ImpressionEvent;
import sdk.core.ads.listeners.ImpressionTracker;

/**
 * An ad row asks its GGAdview for an ad: the load ends in the failure callback with "no fill" and
 * the slot stays empty but in place.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewHolderTest {

    @Test
    public void adSlotLoadsNoAdAndStaysEmpty() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ad_view_item, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        AdViewHolder holder = new AdViewHolder(row);
        // a recycled row may still hold an earlier child
        holder.adView.addView(new TextView(RuntimeEnvironment.getApplication()));

        // Binding removes any earlier child and leaves the slot visible, so the row keeps its
        // place.
        holder.bind("unit-1");

        assertEquals(0, holder.adView.getChildCount());
        assertEquals(View.VISIBLE, holder.adView.getVisibility());

        final List<String> events = new ArrayList<>();
        // Loads through the view directly so that the callback can be seen.
        holder.adView.loadAd(new ImpressionTracker() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdLoadFailed(ImpressionEvent cause) {
                events.add("failed " + cause);
            }
        });
        // The failure is the only event; the cause prints as NO_FILL.
        assertEquals("[failed NO_FILL]", events.toString());
        assertFalse(holder.adView.getChildCount() > 0);
    }
}
