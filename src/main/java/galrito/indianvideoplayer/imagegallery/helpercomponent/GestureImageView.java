/*
 * Zooms with a pinch by setting the view's own scale on both axes, so the whole view grows about
 * its pivot, not only the drawable inside it. Every touch goes to the scale detector first and
 * then to the normal image view handling, and that is how taps keep working.
 */
package galrito.indianvideoplayer.imagegallery.helpercomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a pinch (from 1x to 4x); taps still reach its click listener.
 */
public class GestureImageView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is held between 1 and 4: at 3x a pinch factor of 1.5 gives 4.5, which
                // is cut to 4, and at 1x a factor of 0.8 gives 0.8, which is raised to 1.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
