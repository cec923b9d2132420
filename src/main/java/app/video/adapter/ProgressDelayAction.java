/*
 * After the ad closes, shows the progress bar and then runs DeferredCall for the same adapter and
 * position two seconds later.
 */
package app.video.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.player.common.helpers.InterstitialAdLoader;

public final class ProgressDelayAction implements InterstitialAdLoader.OnAdClosedListener {
    public final FolderAdapter adapter;
    public final ProgressBar progressBar;
    public final int position;

    @Override
    public final void onAdClosed() {
        progressBar.setVisibility(View.VISIBLE);
        // The Handler binds to the calling thread's Looper, so that thread must have one, and
        // DeferredCall runs on it after 2000 ms.
        new Handler().postDelayed(new DeferredCall(adapter, position), 2000);
    }

    public ProgressDelayAction(FolderAdapter adapter, ProgressBar progressBar, int position) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.position = position;
    }

}
