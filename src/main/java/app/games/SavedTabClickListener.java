package app.games;

import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class SavedTabClickListener implements View.OnClickListener {
    public final WhatsappSaverFragment fragment;

    @Override
    public final void onClick(View view) {
        WhatsappSaverFragment whatsappSaverFragment = this.fragment;
        Log.e("txtSaved", "txtSaved");
        // Index 2 must match the saved page. The extra call below runs only after the page has
        // switched.
        whatsappSaverFragment.pager.setCurrentItem(2);
        whatsappSaverFragment.showPage(2);
        EventBus.getDefault().post(whatsappSaverFragment);
    }


    public SavedTabClickListener(WhatsappSaverFragment whatsappSaverFragment) {
        this.fragment = whatsappSaverFragment;
    }
}
