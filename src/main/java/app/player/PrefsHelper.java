package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import galrito.indianvideoplayer.imagegallery.MyApplication;

/**
 * The app's stored settings and per-video records, kept in the default shared preferences (the
 * store the settings screen and MyApplication.defaultPreferences use). Keys: "autoplayon",
 * "batterylock", "lock" (booleans read through prefs), "Resume" (0 yes, 1 no, 2 ask),
 * "Orientation" (0 sensor, 1 landscape, 2 portrait), "hiddenVideos" (JSON list of HiddenVideo),
 * "equalizerSwitch" (the home tab's equalizer on/off), the saved position of each video under its
 * path, the played flag of each video under its name, "listMode", "sortMode" and "ascending" (how
 * the video lists show) and "spinner_position" (the chosen equalizer preset).
 */
public class PrefsHelper {
    /**
     * This is a lazily created singleton. The first caller's context decides the store, and only
     * its application context is kept.
     */
    public static PrefsHelper instance;
    public final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        // The application context is used so that no activity is held by the static instance.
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
        // The path itself is the key, so every video adds its own entry to the settings store.
        prefs.edit().putLong(path, position).apply();
    }

    /** The position saved for the video at path, 0 when none. */
    public long getSavedProgress(String path) {
        return prefs.getLong(path, 0);
    }

    public int getResumePref() {
        return prefs.getInt("Resume", 0);
    }

    public void setResumePref(int mode) {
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

    public void setOrientationMode(int mode) {
        prefs.edit().putInt("Orientation", mode).apply();
    }

    /** Marks the video named name as played, which takes the "new" badge off its row. */
    public void savePlayed(boolean played, String name) {
        // The name is the key, so two videos with the same name share one played flag.
        prefs.edit().putBoolean(name, played).apply();
    }

    public boolean isViewed(String name) {
        return prefs.getBoolean(name, false);
    }

    /** Rows (true) or tiles (false). */
    public Boolean isListMode() {
        // This returns a boxed Boolean; the default is true (rows) when nothing is stored.
        return prefs.getBoolean("listMode", true);
    }

    public void setListMode(Boolean listMode) {
        prefs.edit().putBoolean("listMode", listMode).apply();
    }

    /** 0 name, 1 date taken, 2 size, 3 numeric name. */
    public int getSortMode() {
        return prefs.getInt("sortMode", 0);
    }

    public void setSortMode(int mode) {
        prefs.edit().putInt("sortMode", mode).apply();
    }

    public boolean isAscending() {
        return prefs.getBoolean("ascending", true);
    }

    public void setAscending(Boolean ascending) {
        prefs.edit().putBoolean("ascending", ascending).apply();
    }

    /** The chosen equalizer preset (the player reads it back as "spinner_position"). */
    public void setSelectedPreset(int position) {
        prefs.edit().putInt("spinner_position", position).apply();
    }

    /** The user's level of an equalizer band, as EqualizerEngine.storeBandLevel keeps it. */
    public int getBandLevel(int band) {
        // This reads the separate equalizer store, not prefs. The keys are "level" plus the band,
        // so band 3 is "level3", and the default is 0.
        return MyApplication.equalizerPreferences.getInt("level" + band, 0);
    }

    /** The home tab's equalizer switch: whether bass boost, virtualizer and equalizer are on. */
    public boolean isEqualizerEnabled() {
        return prefs.getBoolean("equalizerSwitch", false);
    }

    public void setEqualizerEnabled(boolean enabled) {
        prefs.edit().putBoolean("equalizerSwitch", enabled).apply();
    }
}
