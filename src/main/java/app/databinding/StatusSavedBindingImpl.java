/*
 * Builds a StatusSavedBinding by mapping the inflated tree into a five-slot array and tracks
 * whether a binding pass is due. The private constructor casts the slots to the base class's
 * types, tags the root with this binding and requests the first pass. Because nothing is bound,
 * executeBindings only clears dirtyFlags, and invalidateAll sets it to 0x2L and schedules another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import io.getstream.photoview.PhotoView;
import com.greedygame.core.adview.GGAdview;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

public class StatusSavedBindingImpl extends StatusSavedBinding {

    /**
     * toolbar2 is slot 1, viewpager 2, imageView 3 and banner_container 4, with slot 0 taken as
     * the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
    }

    /**
     * Stays -1 only until the constructor runs; nonzero afterwards means a pass is pending.
     */
    public long dirtyFlags = -1;

    public StatusSavedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping sits in the this(...) argument because super() needs the views; 5 is four ids
        // plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StatusSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GGAdview) bindings[4], (PhotoView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag after mapping, leaving the binding under the separate
        // R.id.dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is always guarded by this object's lock, matching executeBindings() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Placed after the flag update, so the scheduled pass sees the binding as dirty.
        requestRebind();
    }

    @Override
    public void bindActivity(@Nullable Whatsapp_StatusSavedActivity activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so marking the binding clean completes the pass.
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
            dirtyFlags = 0x2L;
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
        // The superclass has 0 local fields here, so no observed value can change and false is
        // always returned.
        return false;
    }
}
