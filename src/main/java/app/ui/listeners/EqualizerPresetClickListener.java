package app.ui.listeners;

import android.view.View;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.EqualizerEngine;
import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

/**
 * Selects preset row index in the list, applies it through EqualizerEngine and moves each band
 * seek bar to match.
 */
public class EqualizerPresetClickListener implements View.OnClickListener {
    public final VideoPlayerLockActivity.LockActivityHandler host;

    public final int index;

    public EqualizerPresetClickListener(VideoPlayerLockActivity.LockActivityHandler host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Selection flags change even when index is beyond the list; the engine steps below are
        // then skipped.
        for (int c = 0; c < host.activity.presets.size(); c++) {
            if (c == index) {
                host.activity.presets.set(c, new EqualizerPreset(host.activity.presets.get(c).name, true));
            } else {
                host.activity.presets.set(c, new EqualizerPreset(host.activity.presets.get(c).name, false));
            }
        }
        if (index < host.activity.presets.size()) {
            PrefsHelper.getInstance(host.activity.getApplicationContext()).setSelectedPreset(index);
            // bands holds the engine's preset count and maxBandLevel its band count; -1 in either
            // means nothing is applied.
            short bands = EqualizerEngine.getNumberOfPresets();
            short maxBandLevel = EqualizerEngine.getNumberOfBands();
            if (bands != -1 && maxBandLevel != -1) {
                // Indexes below bands set the engine preset and read levels back from the engine;
                // others restore saved per-band progress from PrefsHelper.
                if (index < bands) {
                    EqualizerEngine.usePreset((short) index);
                    short i = 0;
                    while (i < maxBandLevel) {
                        short[] bandLevelRange = EqualizerEngine.getBandLevelRange();
                        int progress = EqualizerEngine.getBandLevel(i);
                        // Bands without a matching bar, or with a null range, are skipped.
                        if (bandLevelRange != null && i < host.activity.bars.length) {
                            // Bars start at zero, so the band minimum is subtracted: level -600
                            // with minimum -1500 gives progress 900.
                            host.activity.bars[i].setProgress(progress - bandLevelRange[0]);
                        }
                        short progress1 = i;
                        i = ++progress1;
                    }
                } else {
                    int i = 0;
                    while (i < maxBandLevel) {
                        short[] bandLevelRange = EqualizerEngine.getBandLevelRange();
                        if (bandLevelRange != null && i < host.activity.bars.length) {
                            host.activity.bars[i].setProgress(PrefsHelper.instance.getBandLevel(i) - bandLevelRange[0]);
                        }
                        int progress1 = i;
                        i = ++progress1;
                    }
                }
            }
        }
        host.notifyDataSetChanged();


    }
}
