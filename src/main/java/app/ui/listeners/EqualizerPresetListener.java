package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.EqualizerEngine;

import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;
import galrito.indianvideoplayer.imagegallery.equalizer.VerticalSeekBar;

/**
 * Preset row click: marks the clicked preset selected, saves its index, applies it and syncs the
 * band seek bars.
 */
public class EqualizerPresetListener implements View.OnClickListener {
    private final VideoPlayerActivity.PresetAdapter outer;
    private final int position;

    public EqualizerPresetListener(VideoPlayerActivity.PresetAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every entry is replaced with a fresh flag, so exactly one preset ends up marked.
        for (int j = 0; j < VideoPlayerActivity.presetList.size(); j++) {
            if (j == position) {
                VideoPlayerActivity.presetList.set(j, new EqualizerPreset(VideoPlayerActivity.presetList.get(j).name, true));
            } else {
                VideoPlayerActivity.presetList.set(j, new EqualizerPreset(VideoPlayerActivity.presetList.get(j).name, false));
            }
        }
        int selected = position;
        if (position < VideoPlayerActivity.presetList.size()) {
            PrefsHelper.getInstance(outer.activity.getApplicationContext());
            SharedPreferences.Editor editor = MyApplication.defaultPreferences.edit();
            editor.putInt("spinner_position", position);
            editor.apply();
            short numberOfPresets = EqualizerEngine.getNumberOfPresets();
            short numberOfBands = EqualizerEngine.getNumberOfBands();
            // A count of -1 from either call skips all band updates, though the index is still
            // saved.
            if (numberOfPresets != -1 && numberOfBands != -1) {
                // Indices below the engine's preset count are built-in presets; higher ones
                // restore the user's saved per-band levels.
                if (selected < numberOfPresets) {
                    EqualizerEngine.usePreset((short) selected);
                    for (int i2 = 0; i2 < numberOfBands; i2 = (short) (i2 + 1)) {
                        short[] range = EqualizerEngine.getBandLevelRange();
                        short a = EqualizerEngine.getBandLevel((short) i2);
                        if (range != null) {
                            VerticalSeekBar[] verticalSeekBarArr = outer.activity.bandSeekBars;
                            if (i2 < verticalSeekBarArr.length) {
                                // Progress is offset by the range minimum: level -300 with range
                                // [-1500, 1500] gives 1200.
                                verticalSeekBarArr[i2].setProgress(a - range[0]);
                            }
                        }
                    }
                } else {
                    for (int i3 = 0; i3 < numberOfBands; i3++) {
                        short[] range = EqualizerEngine.getBandLevelRange();
                        if (range != null) {
                            VerticalSeekBar[] verticalSeekBarArr2 = outer.activity.bandSeekBars;
                            // Bands beyond the seek bar array are skipped when the engine reports
                            // more bands than there are bars.
                            if (i3 < verticalSeekBarArr2.length) {
                                // restore the user's saved level for this band
                                verticalSeekBarArr2[i3].setProgress(MyApplication.equalizerPreferences.getInt("level" + i3, 0) - range[0]);
                            }
                        }
                    }
                }
            }
        }
        // The listener is notified even when position is out of range.
        outer.presetListener.onPresetSelected();
    }
}
