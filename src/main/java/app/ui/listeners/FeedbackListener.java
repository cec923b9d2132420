/*
 * Opens an email composer for feedback when its preference is tapped.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class FeedbackListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;

    public FeedbackListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        try {
            // SENDTO with mailto data limits the choice to email apps. The app name fills both
            // subject and body, and the chooser is titled with the feedback string.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.fromParts("mailto", "support@example.com", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name));
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.feedback)));
        } catch (Exception e) {
            // A missing email app or any other failure is printed and swallowed, and true is still
            // returned.
            e.printStackTrace();
        }

        return true;
    }
}
