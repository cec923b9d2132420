/*
 * Forwards each seek bar progress change, from the user or from code, to VirtualizerEngine as
 * progress × 50, so progress 10 sets a strength of 500.
 */
package app.games;

import android.widget.SeekBar;

import app.equalizer.effects.VirtualizerEngine;

public class VirtualizerStrengthListener implements SeekBar.OnSeekBarChangeListener {

    public VirtualizerStrengthListener(VideoFragment fragment) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float product is narrowed to short before it is handed to the engine.
        VirtualizerEngine.setStrength((short) ((float) progress * 50.0f));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
