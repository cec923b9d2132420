package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings and per-video records, kept in the default shared preferences (the
 * store the settings screen and MyApplication.defaultPreferences use). Keys: "autoplayon",
 * "batterylock", "lock" (booleans read through prefs), "Resume" (0 yes, 1 no, 2 ask),
 * "Orientation" (0 sensor, 1 landscape, 2 portrait), "hiddenVideos" (JSON list of HiddenVideo),
 * "equalizerSwitch" (the home tab's equalizer on/off) and the saved position of each video under
 * its path.
 */
public class PrefsHelper {
    public static PrefsHelper instance;
    public final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    /** Keeps the playback position (ms) of the video at path. */
    public void saveProgress(long position, String path) {
        prefs.edit().putLong(path, position).apply();
    }

    /** The position saved for the video at path, 0 when none. */
    public long getSavedProgress(String path) {
        return prefs.getLong(path, 0);
    }

    public int getResumePref() {
        return prefs.getInt("Resume", 0);
    }

    public void setStartupMode(int mode) {
        prefs.edit().putInt("Resume", mode).apply();
    }

    public int getOrientationPref() {
        return prefs.getInt("Orientation", 0);
    }

    /** The JSON list of hidden-video records, "" when nothing is hidden. */
    public String getHiddenVideos() {
        return prefs.getString("hiddenVideos", "");
    }

    public void setHiddenVideos(String json) {
        prefs.edit().putString("hiddenVideos", json).apply();
    }

    /** The home tab's equalizer switch: whether bass boost, virtualizer and equalizer are on. */
    public boolean isEnabled() {
        return prefs.getBoolean("equalizerSwitch", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("equalizerSwitch", enabled).apply();
    }
}
