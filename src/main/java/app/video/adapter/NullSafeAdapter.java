/*
 * Base for BaseAdapter subclasses whose unregisterDataSetObserver drops null observers instead of
 * passing them to the superclass.
 */
package app.video.adapter;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

public abstract class NullSafeAdapter extends BaseAdapter {
    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
