/*
 * Tab click handler that moves the saver fragment's pager to page 0 and shows only the image tab's
 * indicator.
 */
package app.games;

import android.view.View;

public final class ImageTabClickListener implements View.OnClickListener {
    public final WhatsappSaverFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.pager.setCurrentItem(0);
        fragment.showPage(0);
    }


    public ImageTabClickListener(WhatsappSaverFragment whatsappSaverFragment) {
        this.fragment = whatsappSaverFragment;
    }
}
