/*
 * Passes each drawer slide event, with its view and offset, to the given layout's
 * applySlideOffset; the opened, closed and state-change callbacks do nothing.
 */
package app.player;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import galrito.indianvideoplayer.imagegallery.util.AdvanceDrawerLayout;

public class DrawerSlideListener implements DrawerLayout.DrawerListener {


    /**
     * Set once in the constructor; every slide event is sent to this layout.
     */
    public final AdvanceDrawerLayout drawerLayout;


    public DrawerSlideListener(AdvanceDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        drawerLayout.applySlideOffset(drawerView, slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
