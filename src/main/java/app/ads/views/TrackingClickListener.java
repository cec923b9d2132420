/*
 * Click listener that first runs the ad's builder click callback, if any, and then opens the
 * tracking URL with the ad view's context through UrlUtils.
 */
package app.ads.views;

import android.view.View;

import app.ads.core.utils.UrlUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingClickListener implements View.OnClickListener {
    public final BaseAdView adView;
    public final String trackingUrl;

    public TrackingClickListener(BaseAdView adView, String trackingUrl) {
        this.adView = adView;
        this.trackingUrl = trackingUrl;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClickCallback = adView.builder.onClickCallback;
        if (onClickCallback != null) {
            onClickCallback.invoke();
        }

        // Runs even when no callback is set.
        UrlUtils.openUrl(adView.context, this.trackingUrl);
    }
}
