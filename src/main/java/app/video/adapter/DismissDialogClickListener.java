/*
 * Dismisses the AlertDialog handed to the constructor when the attached view is clicked; the
 * VideoListAdapter argument is accepted but never stored.
 */
package app.video.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public DismissDialogClickListener(VideoListAdapter videoListAdapter, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
