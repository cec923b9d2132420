/*
 * Keeps the stored equalizer on/off setting in line with a switch and shows or hides a layout to
 * match.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.player.PrefsHelper;

import app.games.VideoFragment;

/**
 * Equalizer on/off switch: stores the switch state, lets the fragment update the equalizer, then
 * toggles the layout.
 */
public class EqualizerSwitchListener implements View.OnClickListener {
    private final VideoFragment fragment;
    private final SwitchCompat toggle;
    /**
     * Shown only while the switch is off; while it is on, the layout is hidden with GONE, so it
     * takes no space.
     */
    private final LinearLayout layout;
    public EqualizerSwitchListener(VideoFragment fragment, SwitchCompat toggle, LinearLayout layout) {
        this.fragment = fragment;
        this.toggle = toggle;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // isChecked already holds the new state here, since a switch toggles before calling its
        // click listener, and both branches write the setting before calling refresh.
        if (toggle.isChecked()) {
            PrefsHelper.getInstance(fragment.context).setEqualizerEnabled(true);
            fragment.refresh();
            layout.setVisibility(View.GONE);
        } else {
            PrefsHelper.getInstance(fragment.context).setEqualizerEnabled(false);
            fragment.refresh();
            layout.setVisibility(View.VISIBLE);
        }
    }
}
