package app.video.adapter;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public final SearchVideoAdapter owner;

    public CancelDialogClickListener(SearchVideoAdapter videoAdapter) {
        this.owner = videoAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike SearchDismissListener, this requires owner.actionMode to be non-null when the
        // button is pressed.
        owner.actionMode.finish();
    }
}
