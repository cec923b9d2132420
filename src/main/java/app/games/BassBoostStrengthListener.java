/*
 * Forwards each seek bar progress change, from the user or from code, to BassBoostEngine as
 * progress × 50, so progress 20 sets a strength of 1000.
 */
package app.games;

import android.widget.SeekBar;

import app.equalizer.effects.BassBoostEngine;

public class BassBoostStrengthListener implements SeekBar.OnSeekBarChangeListener {

    public BassBoostStrengthListener(VideoFragment fragment) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float product is narrowed to short before it is passed on.
        BassBoostEngine.setStrength((short) ((float) progress * 50.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
