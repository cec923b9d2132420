/*
 * Handles a pick in the resume dialog: the checked radio button's label decides the summary shown
 * on the preference and the mode saved, then the dialog is dismissed.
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

/**
 * Maps the chosen radio label to a resume mode in PrefsHelper: Yes = 0, No = 1, anything else =
 * 2.
 */
public class ResumeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final Preference preference;
    public final AlertDialog dialog;

    public ResumeRadioListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference, AlertDialog dialog) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
        this.dialog = dialog;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = group.findViewById(checkedId);
        // A cleared group reports checkedId -1, so nothing is saved, though the dialog still
        // closes.
        if (null != rb && checkedId > -1) {
            Log.e("rbsumdfe ", " : " + rb.getText());
            // The comparison ignores case, so "YES" also matches; the summary is written from a
            // fixed string, not from the button's own text.
            if (rb.getText().toString().equalsIgnoreCase("Yes")) {
                preference.setSummary("Yes");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setResumePref(0);

            } else if (rb.getText().toString().equalsIgnoreCase("No")) {
                preference.setSummary("No");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setResumePref(1);

            } else {
                // Any label other than Yes or No lands here, so renaming a button changes which
                // mode is saved.
                preference.setSummary("Ask at Startup");
                PrefsHelper.getInstance(settingsFragment.getActivity()).setResumePref(2);

            }

        }
        dialog.dismiss();

    }
}
