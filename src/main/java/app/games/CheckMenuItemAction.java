/*
 * Runs once an interstitial ad is closed: the stored menu item is marked checked, then the
 * start-side drawer is closed through VideoFragment's static drawer layout.
 */
package app.games;

import android.view.Gravity;
import android.view.MenuItem;

import app.player.common.helpers.InterstitialAdLoader;

public final class CheckMenuItemAction implements InterstitialAdLoader.OnAdClosedListener {
    public final MenuItem menuItem;

    public CheckMenuItemAction(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onAdClosed() {
        this.menuItem.setChecked(true);
        VideoFragment.drawerLayout.closeDrawer(Gravity.START);
    }
}
