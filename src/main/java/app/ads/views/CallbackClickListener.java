/*
 * Click listener that forwards a view click to the ad's builder callback, doing nothing when no
 * callback is set.
 */
package app.ads.views;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final BaseAdView adView;

    public CallbackClickListener(BaseAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClickCallback = adView.builder.onClickCallback;
        if (onClickCallback != null) {
            onClickCallback.invoke();
        }
    }
}
