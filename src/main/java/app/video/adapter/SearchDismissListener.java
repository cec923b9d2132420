/*
 * Ends the search adapter's action mode whenever the dialog is dismissed, whatever the cause.
 */
package app.video.adapter;

import android.content.DialogInterface;

public class SearchDismissListener implements DialogInterface.OnDismissListener {

    public final SearchVideoAdapter owner;

    public SearchDismissListener(SearchVideoAdapter videoAdapter) {
        this.owner = videoAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissal without an active action mode does nothing.
        if (owner.actionMode != null) {
            owner.actionMode.finish();
        }
    }
}
