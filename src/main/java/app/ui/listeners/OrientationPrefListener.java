package app.ui.listeners;

import android.preference.Preference;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.player.PrefsHelper;

import d.a.a.g_2;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

/**
 * Settings click handler that shows a three-option orientation dialog, preselected from the stored
 * value, and refreshes the preference summary.
 */
public final class OrientationPrefListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;
    private final Preference preference;

    public OrientationPrefListener(SettingsActivity.SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment settingsFragment = this.fragment;
        Preference orientPref = this.preference;

        try {
            g_2.a_2 dialog = new g_2.a_2(settingsFragment.getActivity());
            dialog.a(R.layout.dialog_orientation, false);
            g_2 optionsDialog = new g_2(dialog);
            RadioGroup radioGroup = optionsDialog.d_5.j.findViewById(R.id.radioGroup);
            final RadioButton radioButtonSensor = optionsDialog.d_5.j.findViewById(R.id.radioButtonSensor);
            final RadioButton radioButtonLandscape = optionsDialog.d_5.j.findViewById(R.id.radioButtonLandscape);
            final RadioButton radioButtonPotrait = optionsDialog.d_5.j.findViewById(R.id.radioButtonPortrait);

            // A stored 0 means Sensor and 1 means Landscape; any other value is shown as Portrait.
            int i = PrefsHelper.getInstance(settingsFragment.getActivity()).getOrientation();
            // Each branch checks exactly one button, so the group matches the stored choice.
            if (i == 0) {
                orientPref.setSummary("Sensor");
                radioButtonSensor.setChecked(true);
                radioButtonLandscape.setChecked(false);
                radioButtonPotrait.setChecked(false);
            } else {
                if (i != 1) {
                    orientPref.setSummary("Portrait");
                    radioButtonSensor.setChecked(false);
                    radioButtonLandscape.setChecked(false);
                    radioButtonPotrait.setChecked(true);
                } else {
                    orientPref.setSummary("Landscape");
                    radioButtonSensor.setChecked(false);
                    radioButtonLandscape.setChecked(true);
                    radioButtonPotrait.setChecked(false);
                }
            }

            // The listener is attached only after preselection, so the setChecked calls above
            // don't reach it as a new choice.
            radioGroup.setOnCheckedChangeListener(new OrientationCheckedListener(settingsFragment, orientPref, optionsDialog));

            // Cancel closes the dialog through its own listener.
            optionsDialog.d_5.j.findViewById(R.id.txtCancel).setOnClickListener(new OrientationCancelListener(settingsFragment, optionsDialog));

            optionsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
