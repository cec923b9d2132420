package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.greedygame.core.adview.GGAdview;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

public class StatusSavedBindingImpl extends StatusSavedBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root layout.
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

    public long dirtyFlags = -1;

    public StatusSavedBindingImpl(@Nullable c.l.c_2 bindingComponent, @NonNull View root) {
        // The count 5 is root slot 0 plus ids 1..4. It must grow whenever another id is mapped.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 5, sViewsWithIds));
    }

    private StatusSavedBindingImpl(c.l.c_2 bindingComponent, View root, Object[] bindings) {
        // Slot 4 is banner_container and must be a GGAdview in the layout, or this cast throws.
        super(bindingComponent, root, 0, (GGAdview) bindings[4], (PhotoView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is always guarded by this object's lock, matching b() and d().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public void bindActivity(@Nullable Whatsapp_StatusSavedActivity activity) {
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
