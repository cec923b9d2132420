/*
 * Abstract binding for a layout with a GGAdview, FrameLayout, RecyclerView, SwipeRefreshLayout and
 * TextView. The four non-ad views are kept in final public fields assigned once in the
 * constructor. It declares bindActivity for a RecentImagesFragment, while ImagesListBindingImpl
 * maps the views and runs the binding lifecycle.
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

import app.games.RecentImagesFragment;

public abstract class ImagesListBinding extends ViewDataBinding {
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
   * ImagesListBindingImpl fills these parameters, in order, from mapBindings slots 5, 3, 2, 1 and
   * 4, matching the ids it registers in sViewsWithIds.
   */
  public ImagesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GGAdview bannerContainer, FrameLayout flProgressLayout, RecyclerView rvImages,
      SwipeRefreshLayout swipeRefreshLayout, TextView txtEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = flProgressLayout;
    this.recyclerView = rvImages;
    this.swipeRefresh = swipeRefreshLayout;
    this.emptyText = txtEmptyView;
  }

  public abstract void bindActivity(RecentImagesFragment fragment);
}
