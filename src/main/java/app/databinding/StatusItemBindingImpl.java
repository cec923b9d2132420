package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import galrito.indianvideoplayer.imagegallery.R;

public class StatusItemBindingImpl extends StatusItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    public StatusItemBindingImpl(@Nullable c.l.c_2 bindingComponent, @NonNull View root) {
        // The count 3 is root slot 0 plus imgStatus at 1 and imgBusiness at 2.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 3, sViewsWithIds));
    }

    private StatusItemBindingImpl(c.l.c_2 bindingComponent, View root, Object[] bindings) {
        // imgBusiness gets slot 2 and imgStatus gets slot 1, matching the id table.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        // rootLayout is the superclass field, so super(...) has already set it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        j();
    }

    static {
        // Static initializers run before any constructor, so this table is ready even though it is
        // written after the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStatus, 1);
        sViewsWithIds.put(R.id.imgBusiness, 2);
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
