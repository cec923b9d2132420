/*
 * Data binding for a row layout with a root RelativeLayout and three images. It declares no
 * variables, so executing bindings only clears the dirty flags. The constructor maps the views,
 * tags the root view with this binding, marks itself dirty and asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galrito.indianvideoplayer.imagegallery.R;

public class ListRowBinding extends RowLayoutBinding {
    /**
     * Maps view ids to slots in the bound-views array. Slot 0 is taken as the root, so the array
     * has 4 entries.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imgStatus, 1);
        viewIdMap.put(R.id.imgPlay, 2);
        viewIdMap.put(R.id.imgBusiness, 3);
    }

    public ListRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ListRowBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Slots 3, 2 and 1 (imgBusiness, imgPlay, imgStatus) go to the superclass in that order,
        // and the superclass keeps only the root.
        super(bindingComponent, view, 0, (RelativeLayout) boundViews[0], (ImageView) boundViews[3], (ImageView) boundViews[2], (ImageView) boundViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Tagging the view lets data binding find this binding again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero dirtyFlags makes hasPendingBindings() report pending work until executeBindings() resets it to zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The app has no BR ids, so no variable is set by id. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
