/*
 * Builds Facebook native ad containers. populateAdLayout also prepares the given group's media
 * slot by inserting a Facebook MediaView into each child tagged as the media view.
 */
package app.ads.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.greedygame.mystique2.models.FacebookAdViewTypes;
import com.greedygame.mystique2.models.NativeAdViewTypes;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAdViewFactory implements AdLayoutFactory, AdLayoutPopulator {
    @Override
    public ViewGroup populateAdLayout(ViewGroup viewGroup) {
        NativeAdLayout adLayout = new NativeAdLayout(viewGroup.getContext());
        int i = 0;
        for (int childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            Intrinsics.checkExpressionValueIsNotNull(child, "child");
            // Only a child whose tag equals the media view type is touched; it must be a
            // ViewGroup, or the cast below throws ClassCastException.
            if (Intrinsics.areEqual(child.getTag(), NativeAdViewTypes.MEDIA_VIEW.getValue())) {
                MediaView mediaView = new MediaView(viewGroup.getContext());
                mediaView.setTag(FacebookAdViewTypes.MEDIA_VIEW.getString());
                // The MediaView fills the slot and is centred.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                ((ViewGroup) child).addView(mediaView, layoutParams);
            }
        }
        return adLayout;
    }

    @Override
    public ViewGroup createAdLayout(ViewGroup viewGroup) {
        // Returns an empty NativeAdLayout; the group is used only for its context.
        return new NativeAdLayout(viewGroup.getContext());
    }
}
