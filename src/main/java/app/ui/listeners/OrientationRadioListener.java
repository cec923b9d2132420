/*
 * Handles a choice in the orientation dialog. The picked radio button's label sets the preference
 * summary and an orientation mode in PrefsHelper, then the dialog closes.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.preference.Preference;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.player.PrefsHelper;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public class OrientationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final Preference preference;
    public final AlertDialog dialog;

    public OrientationRadioListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference, AlertDialog dialog) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
        this.dialog = dialog;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        // checkedId is -1 when the group is cleared; then nothing is saved, but the dialog still
        // closes.
        if (null != rb && checkedId > -1) {
            Log.e("rb.getText() ", " : " + rb.getText());
            // Matched on the visible text, ignoring case: Sensor saves 0, Landscape saves 1, and
            // any other label, not only Portrait, saves 2.
            if (rb.getText().toString().equalsIgnoreCase("Sensor")) {
                preference.setSummary("Sensor");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setOrientationMode(0);

            } else if (rb.getText().toString().equalsIgnoreCase("Landscape")) {
                preference.setSummary("Landscape");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setOrientationMode(1);

            } else {
                preference.setSummary("Portrait");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setOrientationMode(2);

            }
        }
        // Runs whether or not a button was found, so every check change closes the dialog.
        dialog.dismiss();


    }

}
