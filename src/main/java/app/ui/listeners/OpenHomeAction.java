/*
 * After the interstitial closes, starts HomeActivity from the activity held by the start screen's
 * click listener.
 */
package app.ui.listeners;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.activity.HomeActivity;
import galrito.indianvideoplayer.imagegallery.activity.StartActivity;

import java.util.Objects;

public final class OpenHomeAction implements InterstitialAdLoader.OnAdClosedListener {
    public final StartActivity.StartActivityClick listener;

    @Override
    public final void onAdClosed() {
        // A missing listener throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(listener);
        Intent intent = new Intent(listener.activity, HomeActivity.class);
        // The start screen is not finished, so it stays on the back stack.
        listener.activity.startActivity(intent);
    }

    public OpenHomeAction(StartActivity.StartActivityClick listener) {
        this.listener = listener;
    }
}
