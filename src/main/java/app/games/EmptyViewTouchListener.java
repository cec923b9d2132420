package app.games;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the gallery's "no photos" text from reaching the views below it.
 */
public final class EmptyViewTouchListener implements View.OnTouchListener {
    public final GalleryFragment fragment;

    public EmptyViewTouchListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every touch, so the grid below never receives it.
        return true;
    }
}
