/*
 * Maps layout resource ids to generated binding classes for the data binding runtime.
 * getDataBinder turns a layout id into a local case number through layoutIds, checks the root
 * view's tag and builds the matching binding class. getLayoutId goes the other way, from a tag
 * string to a layout id by reflection on R.layout, and accepts only ids present in layoutIds.
 * collectDependencies adds the library's base adapter mapper. layoutIds is the one shared table
 * and is filled in the static initializer before any method can run.
 */
package galrito.indianvideoplayer.imagegallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageViewBindingImpl;
import app.databinding.ImagesListBindingImpl;
import app.databinding.MediaItemBindingImpl;
import app.databinding.ListRowBinding;
import app.databinding.SavedListBindingImpl;
import app.databinding.StatusItemBindingImpl;
import app.databinding.StatusSavedBindingImpl;
import app.databinding.SavedMediaItemBindingImpl;
import app.databinding.VideosListBindingImpl;
import app.databinding.VideoViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values 1 to 10 are local case numbers used by the switch in getDataBinder(). A new layout needs both an
     * entry here and a matching case there.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 10 matches the ten entries below; SparseIntArray grows on its own if more are
        // put.
        layoutIds = new SparseIntArray(10);
        layoutIds.put(R.layout.activity_image_view, 1);
        layoutIds.put(R.layout.activity_statussaved_view, 2);
        layoutIds.put(R.layout.activity_video_view, 3);
        layoutIds.put(R.layout.fragment_recent_images, 4);
        layoutIds.put(R.layout.fragment_recent_video, 5);
        layoutIds.put(R.layout.fragment_saved, 6);
        layoutIds.put(R.layout.fragment_saved_viewpager, 7);
        layoutIds.put(R.layout.fragment_video_viewpager, 8);
        layoutIds.put(R.layout.image_item, 9);
        layoutIds.put(R.layout.video_item, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one dependency it holds, so the data binding runtime can also consult the
        // library's base adapter mapper besides this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so any layout missing from
        // the table falls through to the null return below; this is why the case numbers start at
        // 1.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Generated layouts carry a root tag of the form layout/<name>_0, and without a tag
            // there is no way to confirm the view came from the expected layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own exact tag string and otherwise throws, so a view
            // inflated from a different layout is rejected instead of being bound to the wrong
            // class. Example: R.layout.image_item maps to 9, and a view tagged layout/image_item_0
            // yields a StatusItemBindingImpl.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_image_view_0".equals(tag)) {
                        return new ImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_statussaved_view_0".equals(tag)) {
                        return new StatusSavedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_statussaved_view is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_video_view_0".equals(tag)) {
                        return new VideoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_recent_images_0".equals(tag)) {
                        return new ImagesListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recent_images is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_recent_video_0".equals(tag)) {
                        return new VideosListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recent_video is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_saved_0".equals(tag)) {
                        return new SavedListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_saved_viewpager_0".equals(tag)) {
                        return new SavedMediaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_viewpager is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_video_viewpager_0".equals(tag)) {
                        return new MediaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_viewpager is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/image_item_0".equals(tag)) {
                        return new StatusItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/video_item_0".equals(tag)) {
                        return new ListRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not keys in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0" of one of the layouts above, else 0. */
    @Override
    public int getLayoutId(String tag) {
        // Example: for layout/image_item_0 the last underscore is at index 17, so substring(7, 17)
        // gives image_item. A tag with no underscore gives -1 and returns 0 here. A tag such as
        // layout/_0 gives exactly 7, passes this check, and then yields an empty field name that
        // fails the lookup below.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            return 0;
        }
        try {
            // Reads the static int field of R.layout named by the middle of the tag; a name with
            // no such field throws NoSuchFieldException, which the catch turns into 0.
            int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // A name that exists in R.layout but is not one of the ten mapped layouts still
            // returns 0.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** The app has no BR ids of its own. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
