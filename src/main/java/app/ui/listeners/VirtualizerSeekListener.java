/*
 * Turns every seek bar progress change, user-made or not, into a virtualizer strength.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.equalizer.effects.VirtualizerEngine;

import app.games.VideoFragment;

public class VirtualizerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public VirtualizerSeekListener(VideoFragment fragment) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fifty units per step: progress 10 sets strength 500, and the product is narrowed to
        // short.
        VirtualizerEngine.setStrength((short) (progress * 50.0F));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
