/*
 * Builds a VideoListBinding from an inflated view tree and tracks whether a pass is due.
 * mapBindings fills a six-slot array by id, and the private constructor casts it for the
 * superclass, tags the root with this binding and asks for the first pass. With nothing bound,
 * executeBindings only resets dirtyFlags, and invalidateAll sets it to 0x2L and requests another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.greedygame.core.adview.GGAdview;

import app.games.RecentVideosFragment;

import galrito.indianvideoplayer.imagegallery.R;

public class VideosListBindingImpl extends VideoListBinding {

    /**
     * swipeRefreshLayout 1, rvVideos 2, flProgressLayout 3, txtEmptyView 4, banner_container 5;
     * slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.rvVideos, 2);
        sViewsWithIds.put(R.id.flProgressLayout, 3);
        sViewsWithIds.put(R.id.txtEmptyView, 4);
        sViewsWithIds.put(R.id.banner_container, 5);
    }

    /**
     * Nonzero means dirty; -1 holds only until the constructor stores 0x2L.
     */
    public long dirtyFlags = -1;

    public VideosListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java needs this(...) first, so the lookup runs in its argument; 6 is the five ids plus
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VideosListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GGAdview) bindings[5], (FrameLayout) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, while the binding sits under the separate
        // R.id.dataBinding key.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is always accessed under this object's lock, as in executeBindings() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Requested after the flag is set, so the first pass has a dirty binding to clear.
        requestRebind();
    }

    @Override
    public void bindActivity(@Nullable RecentVideosFragment activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound views, so the pass consists of clearing this flag.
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
            // Same value as the constructor, so the binding reports pending exactly as a new one
            // does.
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
        // The superclass was told there are 0 local fields, so no observable is tracked and false
        // is returned for every change.
        return false;
    }
}
