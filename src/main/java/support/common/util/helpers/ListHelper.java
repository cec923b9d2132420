package support.common.util.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers of the duplicate finder's lists.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /** Inflates a layout with the inflater of the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // Uses the parent's context so its theme applies. root may differ from parent. With
        // attachToRoot true and a non-null root, the result is root, not the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** A builder that starts with the given text. */
    public static StringBuilder stringBuilder(String start) {
        // start must not be null, or the StringBuilder constructor throws.
        return new StringBuilder(start);
    }
}
