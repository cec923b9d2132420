package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.player.PrefsHelper;

import app.games.VideoFragment;

/**
 * Equalizer on/off switch: stores the switch state, lets the activity update the equalizer, then
 * toggles the layout.
 */
public class EqualizerSwitchListener implements View.OnClickListener {
    private final VideoFragment activity;
    private final SwitchCompat toggle;
    private final LinearLayout layout;
    public EqualizerSwitchListener(VideoFragment activity, SwitchCompat toggle, LinearLayout layout) {
        this.activity = activity;
        this.toggle = toggle;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The layout is hidden while the switch is checked and shown while it is unchecked.
        if (toggle.isChecked()) {
            PrefsHelper.getInstance(activity.context).setEqualizerEnabled(true);
            activity.refresh();
            layout.setVisibility(View.GONE);
        } else {
            PrefsHelper.getInstance(activity.context).setEqualizerEnabled(false);
            activity.refresh();
            layout.setVisibility(View.VISIBLE);
        }
    }
}
