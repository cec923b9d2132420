package lib.mystique.template;

import android.view.ViewGroup;

/**
 * Stand-in for the GreedyGame template engine's wrapper of a template in a partner's ad layout.
 */
public abstract class AdViewWrapper {
    public abstract ViewGroup wrap(ViewGroup template);
}
