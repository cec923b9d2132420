/*
 * Abstract binding for a RelativeLayout root holding two ImageViews; only the root is kept, as the
 * public rootLayout field, and StatusItemBindingImpl passes in the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView imgBusiness, ImageView imgStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
