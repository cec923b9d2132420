/*
 * Copies a check box's state into the player activity's checkBoxChecked field on every change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final VideoPlayerActivity activity;
    public VideoCheckListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for programmatic changes too, not only taps.
        activity.checkBoxChecked = isChecked;
    }
}
