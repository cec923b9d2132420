/*
 * Layout factory that gives back an empty FrameLayout on the given group's context, with no
 * ad-network wrapper.
 */
package app.ads.views;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.greedygame.mystique2.models.Template;

public final class FrameAdViewFactory implements AdLayoutFactory {
    public FrameAdViewFactory(Template template) {
    }

    @Override
    public ViewGroup createAdLayout(ViewGroup viewGroup) {
        return new FrameLayout(viewGroup.getContext());
    }
}
