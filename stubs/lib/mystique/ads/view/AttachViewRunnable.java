package lib.mystique.ads.view;

import com.greedygame.core.adview.GGAdview;
import lib.mystique.template.MystiqueView;

/**
 * Stand-in for the GreedyGame template engine's task that puts a rendered template into an ad view
 * on the main thread.
 */
public class AttachViewRunnable implements Runnable {
    private final GGAdview adView;
    private final MystiqueView view;

    public AttachViewRunnable(GGAdview container, GGAdview adView, MystiqueView view) {
        this.adView = adView;
        this.view = view;
    }

    @Override
    public void run() {
        adView.removeAllViews();
        adView.addView(view);
    }
}
