package lib.mystique.template;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the GreedyGame template engine's wrapper of its own ads.
 */
public class AlternateViewWrapper extends AdViewWrapper {
    @Override
    public ViewGroup wrap(ViewGroup template) {
        return new FrameLayout(template.getContext());
    }
}
