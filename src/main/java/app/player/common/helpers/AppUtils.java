package app.player.common.helpers;

import android.view.View;

import com.greedygame.core.adview.GGAdview;

/**
 * Static helpers shared by the screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Sets up a banner slot; the ad SDK stand-in never fills it, so the empty slot is hidden. */
    public static void configureAdView(GGAdview adView) {
        adView.setVisibility(View.GONE);
    }
}
