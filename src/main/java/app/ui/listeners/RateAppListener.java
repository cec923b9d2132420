/*
 * Sends the user to this app's store listing when its preference is tapped, trying the store app
 * first and a web page second.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class RateAppListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;

    public RateAppListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The listing opens in a new task even if one already shows it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler for the market scheme falls back to the web page; other
            // exceptions from the first start are not caught here.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
            } catch (Exception e2) {
                // A failed fallback is printed, and true is still returned.
                e2.printStackTrace();
            }
        }

        return true;
    }
}
