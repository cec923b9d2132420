package app.gallery.core.status;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import galrito.indianvideoplayer.imagegallery.whatsappStatus.WhatsappS;

/**
 * Banner listener of the older status list: an empty banner gives its space back to the list.
 */
public class StatusAdListener extends AdListener {
    public final WhatsappS activity;

    public StatusAdListener(WhatsappS activity) {
        this.activity = activity;
    }

    /**
     * GONE, unlike INVISIBLE, gives the banner's space back to the list. A banner that loads keeps
     * its laid-out size.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
