package app.ads.sdk.render;

import android.view.View;
import app.ads.nativeview.AdClickHandler;
import app.player.common.helpers.AppUtils;

/**
 * Stand-in for the GreedyGame SDK's click listener that opens an ad's landing URL.
 */
public class RedirectClickListener implements View.OnClickListener {
    private final String url;

    public RedirectClickListener(AdClickHandler handler, View view, String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(view.getContext(), url);
    }
}
