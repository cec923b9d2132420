package app.games;

import android.view.View;

public final class ImageTabClickListener implements View.OnClickListener {
    public final WhatsappSaverFragment fragment;

    @Override
    public final void onClick(View view) {
        WhatsappSaverFragment whatsappSaverFragment = this.fragment;
        // Index 0 must match the image page in both the pager and showPage.
        whatsappSaverFragment.pager.setCurrentItem(0);
        whatsappSaverFragment.showPage(0);
    }


    public ImageTabClickListener(WhatsappSaverFragment whatsappSaverFragment) {
        this.fragment = whatsappSaverFragment;
    }
}
