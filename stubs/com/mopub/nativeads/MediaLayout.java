package com.mopub.nativeads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for MoPub's video layout: an empty RelativeLayout.
 */
public class MediaLayout extends RelativeLayout {
    public MediaLayout(Context context) {
        super(context);
    }
}
