/*
 * Clears the activity's menuOpen flag whenever the dialog closes. It reaches the activity through
 * the stored player-menu click listener, so a null link anywhere on that chain throws at
 * dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

public final class DismissFlagResetListener implements DialogInterface.OnDismissListener {
    public final VideoPlayerActivity.PlayerMenu.PlayerMenuClickListener menuListener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.menuListener.menu.activity.menuOpen = false;
    }

    public DismissFlagResetListener(VideoPlayerActivity.PlayerMenu.PlayerMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }
}
