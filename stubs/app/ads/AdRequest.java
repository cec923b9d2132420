package app.ads;

import com.greedygame.core.models.NativeMediatedAsset;

/**
 * Stand-in for the GreedyGame SDK's request of an engagement window: the assets to show.
 */
public class AdRequest<T> {
    public NativeMediatedAsset asset;
}
