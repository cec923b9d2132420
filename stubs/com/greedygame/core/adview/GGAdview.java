package com.greedygame.core.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the GreedyGame banner/native ad view: a plain FrameLayout that inflates from XML
 * and loads nothing ("no ad").
 */
public class GGAdview extends FrameLayout {
    public GGAdview(Context context) {
        super(context);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
