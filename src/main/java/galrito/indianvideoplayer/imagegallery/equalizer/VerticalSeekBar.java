package galrito.indianvideoplayer.imagegallery.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar that stands upright: the bottom is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped, so SeekBar lays its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the specs swapped, then swapped back. A bar laid out 40 wide and 300 tall
        // is measured as a 300 by 40 SeekBar and reported as 40 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The rotation and shift together make the track, drawn left to right, appear from bottom
        // to top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size pass so the thumb is placed again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero height would divide by zero below.
        if (getHeight() == 0) {
            return false;
        }
        // The drag along the height is handed to SeekBar as the drag along its width that it
        // expects, so the change reaches the listener as the user's.
        MotionEvent turned = MotionEvent.obtain(event);
        // The distance from the bottom becomes the same fraction of the width. With a height of
        // 300 and a width of 40, a touch at y 75 gives x 30, three quarters along.
        turned.setLocation(getWidth() * (getHeight() - event.getY()) / getHeight(), event.getX());
        boolean handled = super.onTouchEvent(turned);
        turned.recycle();
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        return handled;
    }
}
