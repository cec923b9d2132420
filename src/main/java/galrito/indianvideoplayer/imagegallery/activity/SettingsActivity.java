/*
 * Settings screen that shows a preference list inside an activity with a toolbar. onCreate sets up
 * the toolbar with a back arrow and places SettingsFragment in content_frame. The fragment loads
 * R.xml.preferences and, in bindPreferences, ties each entry to a listener or to values kept by
 * PrefsHelper. The two switches read their state from PrefsHelper and write it back there on
 * change. The Resume and Orientation entries show a summary text derived from the stored number. A
 * static helper also shows a fixed dialog that displays a given text as its title.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import android.preference.SwitchPreference;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import app.player.PrefsHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ChangePasswordListener;
import app.ui.listeners.FeedbackListener;
import app.ui.listeners.OrientationPrefListener;
import app.ui.listeners.PrivacyPolicyListener;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.ResumePrefListener;
import app.ui.listeners.SetPasswordListener;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * NewApi lint warnings are suppressed for the whole class.
 */
@SuppressLint("NewApi")
public class SettingsActivity extends BaseActivity {



    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preference_activity_custom);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Setting");
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, in which case the up-arrow setup is skipped; the
        // home item itself is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // On a first start the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is looked up and its preferences are bound again
        // instead of creating a new one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new SettingsFragment())
                    .commit();
        } else {
            SettingsFragment fragment = (SettingsFragment) getFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment != null) {
                fragment.bindPreferences();
            }
        }
    }




    /**
     * Builds a non-cancelable dialog from password_set_alert_layout. Back and outside taps do not
     * close it; only the OK button does. The question argument becomes the title, and the message
     * line is fixed text.
     */
    public static void showRecoveryPinDialog(final String question, final Context context) {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        builder.setCancelable(false);
        final DialogPlus dialog = builder.create();
        dialog.show();
        Button button = (Button) dialog.findViewById(R.id.btnOkay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText("IS YOUR RECOVERY PIN");
        ((TextView) dialog.findViewById(R.id.textviewTitle)).setText(question);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; other items
        // go to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(menuItem);
    }

    public static class SettingsFragment extends PreferenceFragment {


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Preferences must be loaded here, before onViewCreated calls bindPreferences, because
            // every findPreference there needs its key in this resource. A missing key returns
            // null, and the call that follows throws.
            addPreferencesFromResource(R.xml.preferences);

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            bindPreferences();


        }

        public void bindPreferences() {

            findPreference("Changepin").setOnPreferenceClickListener(new ChangePasswordListener(this));
            findPreference("Recovery").setOnPreferenceClickListener(new SetPasswordListener(this));
            findPreference("Feedback").setOnPreferenceClickListener(new FeedbackListener(this));
            // The switch starts from PrefsHelper's value, which defaults to true when unset. Each
            // change is written back there with apply.
            SwitchPreference autoplayPreference = (SwitchPreference) findPreference("autoplayon");
            autoplayPreference.setChecked(
                    PrefsHelper.getInstance(getActivity()).prefs.getBoolean("autoplayon", true));
            autoplayPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    PrefsHelper.getInstance(getActivity()).prefs.edit().putBoolean("autoplayon", (Boolean) newValue).apply();
                    // Returning true accepts the change, so the switch shows the new state.
                    return true;
                }
            });
            // The click listener only returns true, which marks the click as handled so it goes no
            // further.
            autoplayPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    return true;
                }
            });
            // Same pattern as autoplay, under the key batterylock, also defaulting to true.
            SwitchPreference batteryLockPreference = (SwitchPreference) findPreference("batterylock");
            batteryLockPreference.setChecked(PrefsHelper.getInstance(getActivity()).prefs.getBoolean("batterylock", true));
            batteryLockPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    PrefsHelper.getInstance(getActivity()).prefs.edit().putBoolean("batterylock", (Boolean) newValue).apply();
                    return true;
                }
            });
            batteryLockPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {

                    return true;
                }
            });
            Preference resumePref = findPreference("Resume");
            int resumeVal = PrefsHelper.getInstance(getActivity()).getResumePref();
            // Summary from the stored number: 0 gives Yes, 1 gives No, and any other value gives
            // Ask at Startup; for example, 2 shows Ask at Startup.
            resumePref.setSummary(resumeVal == 0 ? "Yes" : resumeVal == 1 ? "No" : "Ask at Startup");
            resumePref.setOnPreferenceClickListener(new ResumePrefListener(this, resumePref));
            Preference orientationPref = findPreference("Orientation");
            int orientationVal = PrefsHelper.getInstance(getActivity()).getOrientationPref();
            // Same mapping for orientation: 0 is Sensor, 1 is Landscape, and any other value is
            // Portrait.
            orientationPref.setSummary(orientationVal == 0 ? "Sensor" : orientationVal == 1 ? "Landscape" : "Portrait");
            orientationPref.setOnPreferenceClickListener(new OrientationPrefListener(this, orientationPref));
            findPreference("PrivacyPolicy").setOnPreferenceClickListener(new PrivacyPolicyListener(this));
            // The CheckUpdate entry is handled by RateAppListener.
            findPreference("CheckUpdate").setOnPreferenceClickListener(new RateAppListener(this));
        }
    }
}
