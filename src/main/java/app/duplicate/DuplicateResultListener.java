/*
 * After the interstitial closes, hides the host activity's progress indicator and opens the result
 * screen with the duplicate-file count and the toolbar title. The request code 200 is what the
 * host sees in its activity-result callback.
 */
package app.duplicate;

import android.content.Intent;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.duplicate.DuplicateActivityCallback;
import galrito.indianvideoplayer.imagegallery.duplicate.ResultActivity;

public final class DuplicateResultListener implements InterstitialAdLoader.OnAdClosedListener {
    public final DuplicateActivityCallback host;

    @Override
    public final void onAdClosed() {
        host.activity.loader.progress.hide();
        Intent intent = new Intent(host.activity.getApplicationContext(), ResultActivity.class);
        intent.putExtra("value", host.activity.duplicateFiles.size());
        intent.putExtra("title_tool_bar", host.activity.toolbarTitle);
        host.activity.startActivityForResult(intent, 200);
    }

    public DuplicateResultListener(DuplicateActivityCallback host) {
        this.host = host;
    }
}
