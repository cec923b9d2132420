package app.equalizer.effects;

import android.media.audiofx.BassBoost;

/**
 * The BassBoost effect on the player's audio session; strength runs from 0 to 1000.
 */
public final class BassBoostEngine {
    public static BassBoost effect;

    private BassBoostEngine() {
    }

    /** Attaches an enabled effect to the audio session, replacing the previous one. */
    public static void init(int audioSessionId) {
        release();
        try {
            effect = new BassBoost(0, audioSessionId);
            effect.setEnabled(true);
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

    public static void setStrength(short strength) {
        if (effect != null) {
            effect.setStrength(strength);
        }
    }
}
