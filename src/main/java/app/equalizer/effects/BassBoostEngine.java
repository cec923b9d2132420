package app.equalizer.effects;

import android.media.audiofx.BassBoost;

import galrito.indianvideoplayer.imagegallery.MyApplication;

/**
 * The BassBoost effect on the player's audio session; strength runs from 0 to 1000.
 */
public final class BassBoostEngine {
    public static BassBoost effect;

    private BassBoostEngine() {
    }

    /**
     * Attaches the effect to the audio session, replacing the previous one, at the strength last
     * set and on or off as the equalizer switch is stored.
     */
    public static void init(int audioSessionId, boolean enabled) {
        // Releasing first means a failed constructor leaves effect null, not the previous
        // session's effect.
        release();
        try {
            // Priority 0. The constructor throws a RuntimeException when the effect cannot be
            // created, and then no effect is kept.
            effect = new BassBoost(0, audioSessionId);
            effect.setStrength(getStrength());
            effect.setEnabled(enabled);
        } catch (RuntimeException e) {
            effect = null;
        }
    }

    public static void release() {
        if (effect != null) {
            effect.release();
            effect = null;
        }
    }

    /** Sets the strength of the open player's effect, and keeps it for the next player's. */
    public static void setStrength(short strength) {
        MyApplication.equalizerPreferences.edit().putInt("bassStrength", strength).apply();
        if (effect != null) {
            effect.setStrength(strength);
        }
    }

    public static short getStrength() {
        // Returns 0 when nothing was stored. The stored int is cut to a short.
        return (short) MyApplication.equalizerPreferences.getInt("bassStrength", 0);
    }
}
