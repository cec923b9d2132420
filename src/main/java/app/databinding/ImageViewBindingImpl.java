/*
 * Builds an ImageViewBinding by walking the inflated view tree with mapBindings, then tracks one
 * pending-rebind flag. The public constructor turns the view tree into an array indexed by
 * sViewsWithIds. The private one casts each slot to the base class's view types, tags the root
 * with this binding and schedules a first pass. The layout binds no expressions, so each pass only
 * clears dirtyFlags, and variables and field changes are always refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import io.getstream.photoview.PhotoView;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;

public class ImageViewBindingImpl extends ImageViewBinding {

    /**
     * Gives each view id its slot in the mapBindings array, here 1 to 4; slot 0, which no id maps
     * to, is later cast as the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.framefbnativeBanner, 4);
    }

    /**
     * Any nonzero value means a pass is pending; the -1 start value is replaced by 0x2L in the
     * constructor before any method reads it.
     */
    public long dirtyFlags = -1;

    public ImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the this(...) argument because the super call needs the views; 5 is
        // the array length, four mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (PhotoView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done; the binding itself is stored under
        // the separate R.id.dataBinding key next, so the two do not overwrite each other.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is only read or changed while holding this object's lock, as in executeBindings() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Requested after the flag is set, so the scheduled pass finds the binding dirty.
        requestRebind();
    }

    @Override
    public void bindActivity(@Nullable Whatsapp_ImageViewActivity activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass just marks the binding clean; hasPendingBindings() then
            // returns false until invalidateAll() runs.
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
        // Zero local fields were given to the superclass, so nothing is observed and no change
        // ever triggers a rebind.
        return false;
    }
}
