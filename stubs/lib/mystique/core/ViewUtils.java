package lib.mystique.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the GreedyGame template engine's view helper.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
