/*
 * Opens a dialog for choosing the screen orientation setting when its preference is tapped. It
 * inflates the dialog, marks the radio button for the stored value and sets the preference summary
 * to match. It then hands radio changes to OrientationRadioListener and the cancel text to
 * SettingsCloseListener before showing the dialog.
 */
package app.ui.listeners;

import android.preference.Preference;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.player.PrefsHelper;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;

public final class OrientationPrefListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity.SettingsFragment fragment;
    /**
     * The preference whose summary is updated; onPreferenceClick updates this one, not its own
     * argument of the same name.
     */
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
            AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.getActivity());
            builder.setView(R.layout.dialog_orientation);
            AlertDialog optionsDialog = builder.create();
            // Creating it now inflates the layout, so its buttons can be set up before it shows.
            optionsDialog.create();
            RadioGroup radioGroup = optionsDialog.findViewById(R.id.radioGroup);
            final RadioButton radioButtonSensor = optionsDialog.findViewById(R.id.radioButtonSensor);
            final RadioButton radioButtonLandscape = optionsDialog.findViewById(R.id.radioButtonLandscape);
            final RadioButton radioButtonPortrait = optionsDialog.findViewById(R.id.radioButtonPortrait);

            // Stored values map 0 to Sensor and 1 to Landscape; any other value is shown as
            // Portrait.
            int orientation = PrefsHelper.getInstance(settingsFragment.getActivity()).getOrientationPref();
            if (orientation == 0) {
                orientPref.setSummary("Sensor");
                radioButtonSensor.setChecked(true);
                radioButtonLandscape.setChecked(false);
                radioButtonPortrait.setChecked(false);
            } else {
                if (orientation != 1) {
                    orientPref.setSummary("Portrait");
                    radioButtonSensor.setChecked(false);
                    radioButtonLandscape.setChecked(false);
                    radioButtonPortrait.setChecked(true);
                } else {
                    orientPref.setSummary("Landscape");
                    radioButtonSensor.setChecked(false);
                    radioButtonLandscape.setChecked(true);
                    radioButtonPortrait.setChecked(false);
                }
            }

            // The listener is given the same preference and dialog that this method works on.
            radioGroup.setOnCheckedChangeListener(new OrientationRadioListener(settingsFragment, orientPref, optionsDialog));

            optionsDialog.findViewById(R.id.txtCancel).setOnClickListener(new SettingsCloseListener(settingsFragment, optionsDialog));

            optionsDialog.show();
        } catch (Exception e) {
            // A null view from the layout ends in a caught exception that is only printed, and the
            // dialog is then never shown.
            e.printStackTrace();
        }
        // True tells the preference framework the click was handled.
        return true;
    }
}
