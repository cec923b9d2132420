package galrito.indianvideoplayer.imagegallery.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The home tab's drawer layout: while a drawer slides open, the content beside it (the first child)
 * moves along with it and shrinks a little. DrawerSlideListener hands on each slide step.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the content by the open part of the drawer and scales it down to 90 % when open. */
    public void applySlideOffset(View drawerView, float slideOffset) {
        View content = getChildAt(0);
        // Resolved to an absolute side, so a START or END drawer picks the right direction in
        // right-to-left layouts. The drawer's params must be DrawerLayout params.
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity, getLayoutDirection());
        // slideOffset runs from 0 (closed) to 1 (open): 1.0 when closed, 0.95 at half open, 0.9
        // when open.
        float scale = 1f - 0.1f * slideOffset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        // A left drawer pushes the content right and a right drawer pushes it left. A 300 px
        // drawer at offset 0.5 moves it 150 px.
        content.setTranslationX(((gravity & Gravity.LEFT) == Gravity.LEFT ? 1 : -1) * drawerView.getWidth() * slideOffset);
    }
}
