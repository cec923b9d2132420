package app.ads.nativeview;

import lib.mystique.template.MystiqueView;

/**
 * Stand-in for the GreedyGame SDK's listener of a rendered template view.
 */
public class MystiqueRenderListener {
    public final NativeAdRenderTask task;

    public MystiqueRenderListener(NativeAdRenderTask task) {
        this.task = task;
    }

    public void onViewReady(MystiqueView view) {
    }
}
