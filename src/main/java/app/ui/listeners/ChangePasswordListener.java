/*
 * Opens the ChangePassword screen from the settings fragment when its preference is tapped.
 */
package app.ui.listeners;

import android.content.Intent;
import android.preference.Preference;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;
import galrito.indianvideoplayer.imagegallery.lock.ChangePassword;

public final class ChangePasswordListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;

    public ChangePasswordListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        // A failed start is printed and swallowed, and the click is still reported as handled by
        // returning true.
        try {
            fragment.startActivity(new Intent(fragment.getActivity(), ChangePassword.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
