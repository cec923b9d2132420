package app.games;

import android.content.SharedPreferences;

import app.player.common.helpers.InterstitialAdLoader;

public final class ThemeResetListener implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoFragment.HomeDrawerListener owner;

    // Stores theme 1, unchecks the theme switch and restarts the activity
    @Override
    public final void onAdClosed() {
        VideoFragment.HomeDrawerListener listener = this.owner;
        SharedPreferences.Editor edit = listener.fragment.context.getSharedPreferences("theme", 0).edit();
        edit.putInt("pos", 1);
        // commit writes synchronously, so the stored position is in place before updateTheme and
        // recreate run.
        edit.commit();
        listener.fragment.updateTheme();
        listener.fragment.themeSwitch.setChecked(false);
        listener.fragment.getActivity().recreate();
    }

    public ThemeResetListener(VideoFragment.HomeDrawerListener owner) {
        this.owner = owner;
    }
}
