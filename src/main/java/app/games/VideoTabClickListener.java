/*
 * Tab click handler that moves the saver fragment's pager to page 1 and shows only the video tab's
 * indicator.
 */
package app.games;

import android.view.View;

public final class VideoTabClickListener implements View.OnClickListener {
    public final WhatsappSaverFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.pager.setCurrentItem(1);
        fragment.showPage(1);
    }


    public VideoTabClickListener(WhatsappSaverFragment whatsappSaverFragment) {
        this.fragment = whatsappSaverFragment;
    }
}
