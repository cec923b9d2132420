/*
 * Maps the video layout's five views into a six-slot array with mapBindings and keeps one
 * pending-pass flag. The private constructor casts the slots to the base class's types, tags the
 * root with this binding and requests the first pass. No expression is bound, so executeBindings
 * only clears dirtyFlags; setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

public class VideoViewBindingImpl extends VideoViewBinding {

    /**
     * Slots: toolbar2 1, viewpager 2, llVideoContainer 3, videoView 4, framefbnativeBanner 5; slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.llVideoContainer, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.framefbnativeBanner, 5);
    }

    /**
     * The -1 start lasts only until the constructor; any nonzero value means pending.
     */
    public long dirtyFlags = -1;

    public VideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs in the this(...) argument since super() needs the views; 6 is five ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[3], (Toolbar) bindings[1], (VideoView) bindings[4], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding goes under the R.id.dataBinding key, separate from the plain tag cleared
        // just above.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the object's lock, as every other access to dirtyFlags is.
            dirtyFlags = 0x2L;
        }
        // Follows the flag update so the scheduled pass sees a dirty binding.
        requestRebind();
    }

    @Override
    public void bindActivity(@Nullable Whatsapp_VideoViewActivity activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass here.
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
        // Zero local fields were passed to the superclass, so no change is ever watched or
        // accepted.
        return false;
    }
}
