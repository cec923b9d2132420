/*
 * Drags the floating popup. On touch-down it records the window's offset and the finger's raw
 * screen point. On each move it sets the offset to that start plus the finger's travel and pushes
 * the params, which the service's window shares, to the window manager.
 */
package app.res.core.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import galrito.indianvideoplayer.imagegallery.service.floating;

/**
 * Moves the popup window with the finger. Touches still reach the player view, so a tap shows its
 * controls.
 */
public class PopupDragListener implements View.OnTouchListener {
    private final floating service;
    private final WindowManager.LayoutParams params;
    /**
     * These are captured at ACTION_DOWN, and every move is measured from them rather than from the
     * previous move, so truncation never builds up.
     */
    private int startX, startY;
    private float touchX, touchY;

    public PopupDragListener(floating service, WindowManager.LayoutParams params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                // Raw coordinates are screen-based, so they stay steady while the window moves
                // under the finger, unlike view-relative ones.
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a start x of 100, a down at raw 300 and a move to raw 340 give x =
                // 100 + 40 = 140.
                params.x = startX + (int) (event.getRawX() - touchX);
                params.y = startY + (int) (event.getRawY() - touchY);
                service.windowManager.updateViewLayout(service.popupView, params);
                break;
        }
        // Only DOWN and MOVE are handled; UP and CANCEL leave the window where the last move put
        // it.
        return false;
    }
}
