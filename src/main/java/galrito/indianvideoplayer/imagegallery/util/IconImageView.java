package galrito.indianvideoplayer.imagegallery.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kabouzeid.appthemehelper.util.ATHUtil;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * IconImageView class will be used for applying the color fills according to the theme.
 */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tints the image with the color resolved for R.attr.iconColor; a null context skips
        // tinting and leaves the original colors.
        if (context != null)
            setColorFilter(ATHUtil.resolveColor(context, R.attr.iconColor, 0), PorterDuff.Mode.SRC_IN);
    }
}
