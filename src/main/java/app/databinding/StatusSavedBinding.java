/*
 * Abstract binding for a layout with a GGAdview, PhotoView, Toolbar and ViewPager; only the
 * ViewPager is kept as a public field, and bindActivity takes a Whatsapp_StatusSavedActivity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import io.getstream.photoview.PhotoView;
import com.greedygame.core.adview.GGAdview;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

public abstract class StatusSavedBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * StatusSavedBindingImpl fills these from mapBindings slots 4, 3, 1 and 2 in parameter order, so
   * viewpager is slot 2.
   */
  public StatusSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GGAdview bannerContainer, PhotoView imageView, Toolbar toolbar2, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewpager;
  }

  public abstract void bindActivity(Whatsapp_StatusSavedActivity activity);
}
