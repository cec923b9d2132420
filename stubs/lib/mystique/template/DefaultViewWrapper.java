package lib.mystique.template;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the GreedyGame template engine's AdMob wrapper.
 */
public class DefaultViewWrapper extends AdViewWrapper {
    public DefaultViewWrapper(Object template) {
    }

    @Override
    public ViewGroup wrap(ViewGroup template) {
        return new FrameLayout(template.getContext());
    }
}
