package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;

public class ImageViewBindingImpl extends ImageViewBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is always the root layout.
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

    public long dirtyFlags = -1;

    public ImageViewBindingImpl(@Nullable c.l.c_2 bindingComponent, @NonNull View root) {
        // The count 5 is root slot 0 plus the four ids mapped to 1..4. Adding an id means raising
        // it.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 5, sViewsWithIds));
    }

    private ImageViewBindingImpl(c.l.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (PhotoView) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is only read or changed while holding this object's lock, as in b() and d().
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public void bindActivity(@Nullable Whatsapp_ImageViewActivity activity) {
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
