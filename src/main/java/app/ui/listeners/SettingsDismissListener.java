package app.ui.listeners;

import android.view.View;

import d.a.a.g_2;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

/**
 * Closes the settings dialog on click; the fragment argument is accepted but not stored.
 */
public class SettingsDismissListener implements View.OnClickListener {
    public final g_2 dialog;

    public SettingsDismissListener(SettingsActivity.SettingsFragment settingsFragment, g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
