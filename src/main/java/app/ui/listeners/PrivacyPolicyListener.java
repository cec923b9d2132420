/*
 * Opens the privacy policy web address stored in string resources when its preference is tapped.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class PrivacyPolicyListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;

    public PrivacyPolicyListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the viewer as a new task. If no app can view the address, the
            // exception is printed and swallowed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(fragment.getString(R.string.privacy_policy_url)));
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned even on failure.
        return true;
    }
}
