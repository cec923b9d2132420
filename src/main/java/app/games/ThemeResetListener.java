/*
 * Resets the app theme once an interstitial ad closes: it saves position 1 under "pos" in the
 * "theme" preferences, then makes the owner's fragment update its theme, uncheck its switch and
 * recreate its activity.
 */
package app.games;

import android.content.Context;
import android.content.SharedPreferences;

import app.player.common.helpers.InterstitialAdLoader;

public final class ThemeResetListener implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoFragment.HomeDrawerListener owner;

    // Stores theme 1, unchecks the theme switch and restarts the activity
    @Override
    public final void onAdClosed() {
        SharedPreferences.Editor edit = owner.fragment.context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
        edit.putInt("pos", 1);
        // commit writes synchronously, so the new position is stored before the activity is
        // recreated.
        edit.commit();
        owner.fragment.updateTheme();
        owner.fragment.themeSwitch.setChecked(false);
        owner.fragment.getActivity().recreate();
    }

    public ThemeResetListener(VideoFragment.HomeDrawerListener owner) {
        this.owner = owner;
    }
}
