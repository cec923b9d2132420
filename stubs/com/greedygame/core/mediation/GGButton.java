package com.greedygame.core.mediation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the GreedyGame SDK's call-to-action button.
 */
public class GGButton extends Button {
    public GGButton(Context context) {
        super(context);
    }

    public GGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the button with a plain colour. */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }
}
