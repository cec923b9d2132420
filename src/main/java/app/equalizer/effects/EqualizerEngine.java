package app.equalizer.effects;

import android.media.audiofx.Equalizer;

import galrito.indianvideoplayer.imagegallery.MyApplication;

/**
 * The equalizer on the player's audio session. Before init, or when the device has no equalizer,
 * the counts are -1 and the range is null, which the callers take as "nothing to apply".
 */
public final class EqualizerEngine {
    public static Equalizer equalizer;

    private EqualizerEngine() {
    }

    /** Attaches the equalizer to the audio session, replacing the previous one, on or off. */
    public static void init(int audioSessionId, boolean enabled) {
        // Releasing first means a failed constructor leaves equalizer null, not the previous
        // session's equalizer.
        release();
        try {
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(enabled);
        } catch (RuntimeException e) {
            equalizer = null;
        }
    }

    public static void release() {
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
    }

    public static short getNumberOfPresets() {
        return equalizer == null ? -1 : equalizer.getNumberOfPresets();
    }

    public static short getNumberOfBands() {
        return equalizer == null ? -1 : equalizer.getNumberOfBands();
    }

    public static String getPresetName(short preset) {
        // Call only once getNumberOfPresets returns more than 0. preset runs from 0 to that count
        // minus 1.
        return equalizer.getPresetName(preset);
    }

    public static void usePreset(short preset) {
        equalizer.usePreset(preset);
    }

    /** The lowest and highest band level, in millibels. */
    public static short[] getBandLevelRange() {
        return equalizer == null ? null : equalizer.getBandLevelRange();
    }

    public static short getBandLevel(short band) {
        // band runs from 0 to getNumberOfBands() minus 1. Call only while an equalizer is
        // attached.
        return equalizer.getBandLevel(band);
    }

    public static void setBandLevel(short band, short level) {
        // The level should lie within getBandLevelRange(). It is not stored here, since
        // storeBandLevel does that.
        equalizer.setBandLevel(band, level);
    }

    /** Keeps the user's level of a band under "level" + band, where the custom preset reads it. */
    public static void storeBandLevel(short band, int level) {
        // For example, band 2 is kept under "level2".
        MyApplication.equalizerPreferences.edit().putInt("level" + band, level).apply();
    }
}
