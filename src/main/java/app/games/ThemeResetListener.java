package app.games;

import android.content.SharedPreferences;

import app.player.common.helpers.InterstitialAdLoader;

public final class ThemeResetListener implements InterstitialAdLoader.OnAdClosedListener {
    public final HomeFragment.HomeDrawerListener owner;

    // Stores theme 1, unchecks the theme switch and restarts the activity
    @Override
    public final void onAdClosed() {
        HomeFragment.HomeDrawerListener listener = this.owner;
        SharedPreferences.Editor edit = listener.drawer.context.getSharedPreferences("theme", 0).edit();
        edit.putInt("pos", 1);
        // commit writes synchronously, so the stored position is in place before updateTheme and
        // recreate run.
        edit.commit();
        listener.drawer.updateTheme();
        listener.drawer.themeSwitch.setChecked(false);
        listener.drawer.g().recreate();
    }

    public ThemeResetListener(HomeFragment.HomeDrawerListener owner) {
        this.owner = owner;
    }
}
