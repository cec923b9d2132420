/*
 * Opens the recovery PIN dialog when its preference is tapped, passing it the stored password
 * preference and the settings activity.
 */
package app.ui.listeners;

import android.preference.Preference;

import app.player.common.helpers.AppUtils;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class SetPasswordListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;

    public SetPasswordListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // Any failure, such as a missing activity, is printed, and the click still counts as
        // handled.
        try {
            SettingsActivity.showRecoveryPinDialog(AppUtils.getPreference(fragment.getActivity(), "password"), fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
