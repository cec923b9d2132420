/*
 * Base binding type for the row layout. It passes the binding component and local field count to
 * ViewDataBinding and stores only the root layout, not the three image views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RowLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public RowLayoutBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = relativeLayout;
    }
}
