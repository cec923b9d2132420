package app.video.ads;

import android.app.Activity;

/**
 * Stand-in for the ad-in-list library's grid wrapper (banner cells among the tiles): no ad cells, so
 * every cell takes one span.
 */
public class GridAdAdapter extends AdWrapper {
    /** Whether the wrapped list shows rows rather than tiles. */
    public static Boolean listMode;
    /** The span of the cell computeSpanSize was last asked about. */
    public int spanSize = 1;

    public GridAdAdapter(Activity activity, String[] testDeviceIds) {
    }

    public void computeSpanSize(int position) {
        spanSize = 1;
    }
}
