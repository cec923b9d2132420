/*
 * Applies the equalizer preset tapped in the preset list. It first flags only the tapped entry as
 * selected in the shared static presetList. It then stores the position and moves each band slider
 * to match the chosen levels, and finally notifies the adapter's presetListener.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.EqualizerEngine;

import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;
import galrito.indianvideoplayer.imagegallery.equalizer.VerticalSeekBar;

public class EqualizerPresetListener implements View.OnClickListener {
    private final VideoPlayerActivity.PresetAdapter adapter;
    /**
     * Index into presetList of the tapped row; below the engine's preset count it names a built-in
     * preset, and at or above it the saved custom levels.
     */
    private final int position;

    public EqualizerPresetListener(VideoPlayerActivity.PresetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each entry is replaced by a new EqualizerPreset with the same name, so after the loop
        // exactly the tapped entry is flagged true; an out-of-range position leaves all of them
        // false.
        for (int j = 0; j < VideoPlayerActivity.presetList.size(); j++) {
            if (j == position) {
                VideoPlayerActivity.presetList.set(j, new EqualizerPreset(VideoPlayerActivity.presetList.get(j).name, true));
            } else {
                VideoPlayerActivity.presetList.set(j, new EqualizerPreset(VideoPlayerActivity.presetList.get(j).name, false));
            }
        }
        if (position < VideoPlayerActivity.presetList.size()) {
            PrefsHelper.getInstance(adapter.activity.getApplicationContext());
            SharedPreferences.Editor editor = MyApplication.defaultPreferences.edit();
            editor.putInt("spinner_position", position);
            editor.apply();
            short numberOfPresets = EqualizerEngine.getNumberOfPresets();
            short numberOfBands = EqualizerEngine.getNumberOfBands();
            // A count of -1 from the engine skips all slider updates, but the saved position stays
            // stored.
            if (numberOfPresets != -1 && numberOfBands != -1) {
                if (position < numberOfPresets) {
                    EqualizerEngine.usePreset((short) position);
                    for (int band = 0; band < numberOfBands; band++) {
                        short[] range = EqualizerEngine.getBandLevelRange();
                        short level = EqualizerEngine.getBandLevel((short) band);
                        if (range != null) {
                            VerticalSeekBar[] bars = adapter.activity.bandSeekBars;
                            if (band < bars.length) {
                                // Slider zero is the lowest band level: with range[0] = -1500 and
                                // level 300, progress is 1800.
                                bars[band].setProgress(level - range[0]);
                            }
                        }
                    }
                } else {
                    for (int band = 0; band < numberOfBands; band++) {
                        short[] range = EqualizerEngine.getBandLevelRange();
                        if (range != null) {
                            VerticalSeekBar[] bars = adapter.activity.bandSeekBars;
                            if (band < bars.length) {
                                // restore the user's saved level for this band
                                bars[band].setProgress(MyApplication.equalizerPreferences.getInt("level" + band, 0) - range[0]);
                            }
                        }
                    }
                }
            }
        }
        // Runs even when the position was out of range.
        adapter.presetListener.onPresetSelected();
    }
}
