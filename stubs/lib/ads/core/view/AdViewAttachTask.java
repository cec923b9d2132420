package lib.ads.core.view;

import android.view.View;
import com.greedygame.core.adview.GGAdview;

/**
 * Stand-in for the GreedyGame SDK's task that puts a rendered creative into an ad view on the main
 * thread.
 */
public class AdViewAttachTask implements Runnable {
    private final GGAdview adView;
    private final View view;

    public AdViewAttachTask(GGAdview container, GGAdview adView, View view) {
        this.adView = adView;
        this.view = view;
    }

    @Override
    public void run() {
        adView.removeAllViews();
        adView.addView(view);
    }
}
