/*
 * On each click, stores the switch's checked state as the equalizer-enabled preference, calls the
 * fragment's refresh(), and then sets the visibility of the given layout.
 */
package app.games;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.player.PrefsHelper;

public class SwitchVisibilityListener implements View.OnClickListener {
    public final LinearLayout layout;
    public final VideoFragment home;
    public final SwitchCompat switchView;

    public SwitchVisibilityListener(VideoFragment home, SwitchCompat switchView, LinearLayout layout) {
        this.home = home;
        this.switchView = switchView;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Checked means enabled and hides the layout, while unchecked means disabled and shows it.
        // In both branches the preference is saved before refresh() is called.
        if (switchView.isChecked()) {
            PrefsHelper.getInstance(home.context).setEqualizerEnabled(true);
            home.refresh();
            layout.setVisibility(View.GONE);
        } else {
            PrefsHelper.getInstance(home.context).setEqualizerEnabled(false);
            home.refresh();
            layout.setVisibility(View.VISIBLE);
        }
    }
}
