package app.video.adapter;

import android.view.View;

/**
 * Only dismisses the dialog; the adapter argument is not kept.
 */
public class CancelClickListener implements View.OnClickListener {

    public final c.b.c.i_2 dialog;

    public CancelClickListener(SearchVideoAdapter videoAdapter, c.b.c.i_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
