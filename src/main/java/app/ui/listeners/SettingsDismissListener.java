/*
 * Click handler that only dismisses the given dialog; its settings fragment argument is ignored,
 * so no reference to the fragment is held.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public class SettingsDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public SettingsDismissListener(SettingsActivity.SettingsFragment settingsFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
