package app.player;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.util.AdvanceDrawerLayout;

/**
 * Forwards drawer slide progress to the layout so it can apply its own effect while the drawer
 * moves; the other callbacks are left empty.
 */
public class DrawerSlideListener implements c.n.a.b_2.c_2 {


    public final AdvanceDrawerLayout drawerLayout;


    public DrawerSlideListener(AdvanceDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }


    @Override
    public void b(View drawerView, float slideOffset) {
        // Called on every slide frame, so slideOffset runs from 0 (closed) to 1 (open).
        drawerLayout.applySlideOffset(drawerView, slideOffset);
    }

    @Override
    public void c(View drawerView) {

    }

    @Override
    public void d(View drawerView) {

    }

    @Override
    public void a(int newState) {

    }
}
