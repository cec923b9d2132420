/*
 * Handles a tap on one equalizer preset row. It marks that preset selected and all others
 * unselected, saves the index, then moves the band seek bars to match: engine presets take their
 * levels from EqualizerEngine, and later rows take levels saved in PrefsHelper. The adapter is
 * refreshed last so the rows redraw with the new selection.
 */
package app.ui.listeners;

import android.view.View;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.EqualizerEngine;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

public class EqualizerPresetClickListener implements View.OnClickListener {
    public final VideoPlayerLockActivity.LockPresetAdapter host;

    public final int index;

    public EqualizerPresetClickListener(VideoPlayerLockActivity.LockPresetAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Each entry is replaced with a new EqualizerPreset rather than edited, so only the tapped
        // row ends up true; an index past the list leaves every row false.
        for (int c = 0; c < host.activity.presets.size(); c++) {
            if (c == index) {
                host.activity.presets.set(c, new EqualizerPreset(host.activity.presets.get(c).name, true));
            } else {
                host.activity.presets.set(c, new EqualizerPreset(host.activity.presets.get(c).name, false));
            }
        }
        // An index past the list still clears the selection above, but it saves nothing and leaves
        // the bars alone.
        if (index < host.activity.presets.size()) {
            PrefsHelper.getInstance(host.activity.getApplicationContext()).setSelectedPreset(index);
            // -1 in either count means nothing is applied.
            short numberOfPresets = EqualizerEngine.getNumberOfPresets();
            short numberOfBands = EqualizerEngine.getNumberOfBands();
            if (numberOfPresets != -1 && numberOfBands != -1) {
                // Indexes below numberOfPresets set the engine preset and read levels back from the
                // engine; others restore saved per-band progress from PrefsHelper.
                if (index < numberOfPresets) {
                    EqualizerEngine.usePreset((short) index);
                    short i = 0;
                    while (i < numberOfBands) {
                        short[] bandLevelRange = EqualizerEngine.getBandLevelRange();
                        int level = EqualizerEngine.getBandLevel(i);
                        // Bands beyond the number of bars are skipped, and a null range leaves the
                        // bar unchanged.
                        if (bandLevelRange != null && i < host.activity.bars.length) {
                            // Seek bars start at zero, so the band minimum is subtracted: with a
                            // range minimum of -1500 and a level of 300, the bar goes to 1800.
                            host.activity.bars[i].setProgress(level - bandLevelRange[0]);
                        }
                        i++;
                    }
                } else {
                    int i = 0;
                    while (i < numberOfBands) {
                        short[] bandLevelRange = EqualizerEngine.getBandLevelRange();
                        if (bandLevelRange != null && i < host.activity.bars.length) {
                            host.activity.bars[i].setProgress(PrefsHelper.instance.getBandLevel(i) - bandLevelRange[0]);
                        }
                        i++;
                    }
                }
            }
        }
        host.notifyDataSetChanged();


    }
}
