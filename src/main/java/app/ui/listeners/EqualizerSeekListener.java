/*
 * Applies a user's seek bar move to one equalizer band and switches the preset list to a custom
 * selection. The new level goes to EqualizerEngine, the preset list scrolls to one row and marks
 * it, the adapter redraws, and the level is stored last. Moves not made by the user are ignored,
 * and any exception is printed instead of thrown.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.EqualizerEngine;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

public class EqualizerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerLockActivity activity;
    public final short[] bandLevelRange;
    public final short band;

    public EqualizerSeekListener(VideoPlayerLockActivity activity, short[] bandLevelRange, short band) {
        this.activity = activity;
        this.bandLevelRange = bandLevelRange;
        this.band = band;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {
            // Changes made in code have fromUser false, so bars set from a preset tap do not write
            // levels back here.
            if (fromUser && bandLevelRange != null) {
                // Progress starts at zero, so the band minimum bandLevelRange[0] is added back: with
                // bandLevelRange[0] = -1500 and progress 900 the band gets -600.
                int newBandLevel = seekBar.getProgress() + bandLevelRange[0];
                EqualizerEngine.setBandLevel(band, (short) newBandLevel);
                // The row just past the engine presets, at index numberOfPresets, is the one
                // marked: with 5 engine presets, row 5 is selected and rows 0 to 4 are cleared.
                if (EqualizerEngine.getNumberOfPresets() != 0) {
                    activity.recyclerView.smoothScrollToPosition(EqualizerEngine.getNumberOfPresets());
                    for (int c = 0; c < activity.presets.size(); c++) {
                        if (c == EqualizerEngine.getNumberOfPresets()) {
                            activity.presets.set(c, new EqualizerPreset(activity.presets.get(c).name, true));
                        } else {
                            activity.presets.set(c, new EqualizerPreset(activity.presets.get(c).name, false));
                        }

                    }
                    activity.lockPresetAdapter.notifyDataSetChanged();
                } else {
                    // With no engine presets, row 0 is marked instead.
                    activity.recyclerView.smoothScrollToPosition(0);
                    for (int c = 0; c < activity.presets.size(); c++) {
                        if (c == 0) {
                            activity.presets.set(c, new EqualizerPreset(activity.presets.get(c).name, true));
                        } else {
                            activity.presets.set(c, new EqualizerPreset(activity.presets.get(c).name, false));
                        }
                    }
                    activity.lockPresetAdapter.notifyDataSetChanged();
                }
                // Stored after the engine call and list update, so an exception in either of them
                // skips the store.
                EqualizerEngine.storeBandLevel(band, newBandLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
