package app.video.adapter;

import android.view.View;

/**
 * Only closes the given dialog; the adapter argument is not kept.
 */
public class DismissDialogClickListener implements View.OnClickListener {

    public final c.b.c.i_2 dialog;
    public DismissDialogClickListener(VideoListAdapter videoListAdapter, c.b.c.i_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
