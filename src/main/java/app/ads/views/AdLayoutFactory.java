/*
 * Contract for building an ad container from a given view group.
 */
package app.ads.views;

import android.view.ViewGroup;

public interface AdLayoutFactory {
    int DEFAULT_TYPE = 0;

    ViewGroup createAdLayout(ViewGroup viewGroup);
}
