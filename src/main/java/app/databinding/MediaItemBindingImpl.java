/*
 * Finds the two child views of a MediaItemBinding layout with mapBindings and manages a
 * pending-pass flag. The public constructor builds the view array, and the private one casts it,
 * hands the views to the superclass, stores the binding on the root and requests a first pass.
 * With no bound expressions, passes only reset dirtyFlags, and setVariable and onFieldChange
 * always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.games.VideoPagerFragment;

import galrito.indianvideoplayer.imagegallery.R;

public class MediaItemBindingImpl extends MediaItemBinding {

    /**
     * imgdesign goes to slot 1 and videoView to slot 2; slot 0 holds the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgdesign, 1);
        sViewsWithIds.put(R.id.videoView, 2);
    }

    public long dirtyFlags = -1;

    public MediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: slot 0 for the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (VideoView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Frees the root's plain tag after mapping; the binding is kept under the R.id.dataBinding
        // key instead.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is always accessed under this object's lock, as in executeBindings() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Requested after 0x2L is set, so the first scheduled pass sees a dirty binding.
        requestRebind();
    }

    @Override
    public void bindItem(@Nullable VideoPagerFragment item) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work a pass does; hasPendingBindings() turns false afterwards.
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
        // No local fields were registered (0 given to the superclass), so there is never a change
        // to react to.
        return false;
    }
}
