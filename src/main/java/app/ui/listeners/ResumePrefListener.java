/*
 * Opens a dialog for choosing whether videos resume, reusing the orientation dialog layout with
 * new labels. It checks the button for the stored value and sets the preference summary to match.
 * It then hands radio changes to ResumeRadioListener and the cancel text to
 * SettingsDismissListener before showing the dialog.
 */
package app.ui.listeners;

import android.preference.Preference;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.player.PrefsHelper;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class ResumePrefListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;
    /**
     * The preference whose summary is updated; onPreferenceClick uses this one, not its argument
     * of the same name.
     */
    private final Preference preference;

    public ResumePrefListener(SettingsActivity.SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment settingsFragment = this.fragment;
        Preference resumePref = this.preference;

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getActivity());
            builder.setView(R.layout.dialog_orientation);
            AlertDialog optionsDialog = builder.create();
            // Creating it now inflates the layout, so its buttons can be set up before it shows.
            optionsDialog.create();
            TextView txtTitle = optionsDialog.findViewById(R.id.txtTitle);
            RadioGroup radioGroup = optionsDialog.findViewById(R.id.radioGroup);
            // The layout's buttons are reused by position: Sensor shows Yes, Landscape shows No
            // and Portrait shows Ask at Startup.
            final RadioButton radioYes = optionsDialog.findViewById(R.id.radioButtonSensor);
            final RadioButton radioNo = optionsDialog.findViewById(R.id.radioButtonLandscape);
            final RadioButton radioAsk = optionsDialog.findViewById(R.id.radioButtonPortrait);

            txtTitle.setText("Resume Video");
            radioYes.setText("Yes");
            radioNo.setText("No");
            radioAsk.setText("Ask at Startup");

            // Stored values map 0 to Yes and 1 to No; any other value, for example 2, is shown as
            // Ask at Startup and checks the third button.
            int resumeMode = PrefsHelper.getInstance(settingsFragment.getActivity()).getResumePref();
            if (resumeMode == 0) {
                resumePref.setSummary("Yes");

                radioYes.setChecked(true);
                radioNo.setChecked(false);
                radioAsk.setChecked(false);
            } else {
                if (resumeMode != 1) {
                    resumePref.setSummary("Ask at Startup");

                    radioYes.setChecked(false);
                    radioNo.setChecked(false);
                    radioAsk.setChecked(true);
                } else {
                    resumePref.setSummary("No");

                    radioYes.setChecked(false);
                    radioNo.setChecked(true);
                    radioAsk.setChecked(false);
                }
            }

            // ResumeRadioListener receives the same preference and dialog, and the checked ids it
            // sees are the orientation layout's ids.
            radioGroup.setOnCheckedChangeListener(new ResumeRadioListener(settingsFragment, resumePref, optionsDialog));

            optionsDialog.findViewById(R.id.txtCancel).setOnClickListener(new SettingsDismissListener(settingsFragment, optionsDialog));

            optionsDialog.show();
        } catch (Exception e) {
            // A null view or other failure is printed and swallowed, and the dialog stays unshown
            // if this happens before show.
            e.printStackTrace();
        }
        return true;
    }
}
