package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.player.PrefsHelper;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

/**
 * Equalizer on/off switch: stores the switch state, lets the activity update the equalizer, then
 * toggles the layout.
 */
public class EqualizerSwitchListener implements View.OnClickListener {
    private final MainActivity activity;
    private final SwitchCompat toggle;
    private final LinearLayout layout;
    public EqualizerSwitchListener(MainActivity activity, SwitchCompat toggle, LinearLayout layout) {
        this.activity = activity;
        this.toggle = toggle;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The layout is hidden while the switch is checked and shown while it is unchecked.
        if (toggle.isChecked()) {
            PrefsHelper.getInstance(activity.getApplicationContext()).setSwitchState(true);
            activity.updateEqualizerState();
            layout.setVisibility(View.GONE);
        } else {
            PrefsHelper.getInstance(activity.getApplicationContext()).setSwitchState(false);
            activity.updateEqualizerState();
            layout.setVisibility(View.VISIBLE);
        }
    }
}
