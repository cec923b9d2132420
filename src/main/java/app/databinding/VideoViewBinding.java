/*
 * Abstract binding for a layout with a FrameLayout, LinearLayout, Toolbar, VideoView and
 * ViewPager. It keeps the FrameLayout, LinearLayout and ViewPager in final public fields, and
 * VideoViewBindingImpl supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

public abstract class VideoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * VideoViewBindingImpl fills these in order from mapBindings slots 5, 3, 1, 4 and 2.
   */
  public VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout llVideoContainer, Toolbar toolbar2, VideoView videoView,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = llVideoContainer;
    this.viewPager = viewpager;
  }

  public abstract void bindActivity(Whatsapp_VideoViewActivity activity);
}
