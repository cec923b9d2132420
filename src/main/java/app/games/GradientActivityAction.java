/*
 * After an interstitial ad closes, starts GradientActivity from the drawer listener's fragment and
 * then closes the start-side drawer.
 */
package app.games;

import android.content.Intent;
import android.view.Gravity;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.GradientActivity;

public final class GradientActivityAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoFragment.HomeDrawerListener listener;

    public GradientActivityAction(VideoFragment.HomeDrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(this.listener.fragment.context, GradientActivity.class);
        // Started with startActivity rather than startActivityForResult, so no result comes back
        // to the fragment.
        this.listener.fragment.startActivity(intent);
        VideoFragment.drawerLayout.closeDrawer(Gravity.START);
    }
}
