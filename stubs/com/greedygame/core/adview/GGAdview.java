package com.greedygame.core.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lib.ads.core.view.listener.AdViewContainer;
import lib.ads.core.view.listener.ImpressionTracker;
import lib.mystique.ads.view.listener.AdViewCallback;
import sdk.core.ads.errors.ImpressionEvent;

/**
 * Stand-in for the GreedyGame banner/native ad view: a plain FrameLayout that inflates from XML.
 * A load reaches no ad network: it ends in the callback's failure with "no fill" and leaves the
 * view empty.
 */
public class GGAdview extends FrameLayout implements AdViewContainer, AdViewCallback {
    /** The view's impression tracker. */
    public ImpressionTracker impressionTracker;
    public int adsMaxHeight;
    public int adsMaxWidth;
    private String unitId;

    public GGAdview(Context context) {
        super(context);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GGAdview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Asks for an ad for the unit: there is none, so the callback hears "no fill". */
    public void loadAd(sdk.core.ads.listeners.ImpressionTracker callback) {
        removeAllViews();
        if (callback != null) {
            callback.onAdLoadFailed(ImpressionEvent.NO_FILL);
        }
    }

    /** Marks the view as showing an ad (no ad is ever shown here). */
    public static void markAdShown(GGAdview view) {
    }

    /** Starts the view's refresh (no ad is ever shown here). */
    public static void startRefresh(GGAdview view) {
    }
}
