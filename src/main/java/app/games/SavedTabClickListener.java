/*
 * Tab click handler that moves the saver fragment's pager to page 2 and shows the saved tab's
 * indicator. It then posts that same fragment on the default EventBus for its subscribers.
 */
package app.games;

import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class SavedTabClickListener implements View.OnClickListener {
    public final WhatsappSaverFragment fragment;

    @Override
    public final void onClick(View view) {
        Log.e("txtSaved", "txtSaved");
        fragment.pager.setCurrentItem(2);
        fragment.showPage(2);
        EventBus.getDefault().post(fragment);
    }


    public SavedTabClickListener(WhatsappSaverFragment whatsappSaverFragment) {
        this.fragment = whatsappSaverFragment;
    }
}
