/*
 * Abstract binding for a layout with a GGAdview, FrameLayout, RecyclerView, SwipeRefreshLayout and
 * TextView. It keeps the four non-ad views in final public fields set in the constructor. It
 * declares bindActivity for a SavedStatusFragment, and SavedListBindingImpl supplies the views and
 * implements the binding lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.greedygame.core.adview.GGAdview;

import app.games.SavedStatusFragment;

public abstract class SavedListBinding extends ViewDataBinding {
  public static final int STABILITY;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  static {
    STABILITY = 0;
  }

  /**
   * SavedListBindingImpl passes these from mapBindings slots 5, 3, 2, 1 and 4 in parameter order,
   * so rvSaved comes from slot 2.
   */
  public SavedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GGAdview bannerContainer, FrameLayout flProgressLayout, RecyclerView rvSaved,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = flProgressLayout;
    this.recyclerView = rvSaved;
    this.swipeRefresh = swipeRefreshLayout;
    this.emptyText = txtEmptyView;
  }

  public abstract void bindActivity(SavedStatusFragment fragment);
}
