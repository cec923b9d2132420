package app.equalizer.effects;

import android.media.audiofx.Virtualizer;

/**
 * The Virtualizer effect on the player's audio session; strength runs from 0 to 1000.
 */
public final class VirtualizerEngine {
    public static Virtualizer effect;

    private VirtualizerEngine() {
    }

    /** Attaches an enabled effect to the audio session, replacing the previous one. */
    public static void init(int audioSessionId) {
        release();
        try {
            effect = new Virtualizer(0, audioSessionId);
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
