/*
 * Turns every seek bar progress change, user-made or not, into a bass boost strength.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.equalizer.effects.BassBoostEngine;

import app.games.VideoFragment;

public class BassSeekListener implements SeekBar.OnSeekBarChangeListener {
    public BassSeekListener(VideoFragment fragment) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fifty units per step: progress 20 sets strength 1000, and the product is narrowed to
        // short.
        BassBoostEngine.setStrength((short) (progress * 50.0F));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
