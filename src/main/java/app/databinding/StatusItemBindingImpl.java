/*
 * Builds a StatusItemBinding from an inflated view tree and tracks a pending-pass flag. Unlike the
 * other bindings, the root itself is a field of the base class, and the dirty value used is 0x1L.
 * With no bound expressions, a pass only clears the flag, and setVariable and onFieldChange always
 * return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galrito.indianvideoplayer.imagegallery.R;

public class StatusItemBindingImpl extends StatusItemBinding {

    /**
     * Assigned in the static block below, which runs at class initialization, before any
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    public StatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; imgBusiness comes from slot 2 and imgStatus from slot 1, matching
        // the table below.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        // Read through the field the superclass just set; the binding is then stored under the
        // separate R.id.dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value marks the binding dirty, so 0x1L works the same as the 0x2L used
            // in the other bindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStatus, 1);
        sViewsWithIds.put(R.id.imgBusiness, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the constructor's value so the requested pass finds work pending.
            dirtyFlags = 0x1L;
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
