package galrito.indianvideoplayer.imagegallery.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import c.b.i.l_2;

import d.i.a.b_2;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * IconImageView class will be used for applying the color fills according to the theme.
 */
public class IconImageView extends l_2 {

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tints the image with the color resolved for R.attr.iconColor; a null context skips
        // tinting and leaves the original colors.
        if (context != null)
            setColorFilter(b_2.n(context, R.attr.iconColor, 0), PorterDuff.Mode.SRC_IN);
    }
}
