/*
 * Abstract binding for a layout built from a FrameLayout, PhotoView, Toolbar and ViewPager. It
 * keeps the FrameLayout and ViewPager in final public fields set once in the constructor. It
 * declares bindActivity for a Whatsapp_ImageViewActivity and leaves the binding lifecycle to
 * ImageViewBindingImpl, which finds and supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import io.getstream.photoview.PhotoView;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;

public abstract class ImageViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views already cast from the mapBindings array; the superclass takes the root view and
   * local field count before either field is assigned.
   */
  public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, PhotoView imageView, Toolbar toolbar2, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.viewPager = viewpager;
  }

  public abstract void bindActivity(Whatsapp_ImageViewActivity activity);
}
