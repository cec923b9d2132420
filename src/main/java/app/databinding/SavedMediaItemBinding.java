/*
 * Abstract binding for a layout with an ImageView and a VideoView, both exposed as final public
 * fields; bindItem takes a SavedImagePagerFragment, and SavedMediaItemBindingImpl finds and
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.games.SavedImagePagerFragment;

public abstract class SavedMediaItemBinding extends ViewDataBinding {
  public static final int STABILITY;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VideoView videoView;

  static {
    STABILITY = 0;
  }

  /**
   * The subclass fills imgdesign from mapBindings slot 1 and videoView from slot 2.
   */
  public SavedMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgdesign, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imgdesign;
    this.videoView = videoView;
  }

  public abstract void bindItem(@Nullable SavedImagePagerFragment item);
}
