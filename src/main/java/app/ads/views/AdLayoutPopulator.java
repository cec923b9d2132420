/*
 * Contract for turning a view group's children into a prepared ad container.
 */
package app.ads.views;

import android.view.ViewGroup;

public interface AdLayoutPopulator {
    ViewGroup populateAdLayout(ViewGroup viewGroup);
}
