/*
 * Builds Google UnifiedNativeAdView containers and registers a group's children as its asset
 * views, such as call to action, body, headline and icon. populateAdLayout matches each child by
 * its view tag and fills the media slot with new views. createAdLayout matches each child by
 * position against the template's view layers, and only it needs the template. Children whose tag
 * or layer name matches no known type are left unregistered. When several children match one type,
 * the last one wins, since each setter replaces the earlier view.
 */
package app.ads.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.greedygame.mystique2.models.NativeAdViewTypes;
import com.greedygame.mystique2.models.Template;
import com.greedygame.mystique2.models.ViewLayer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdViewFactory implements AdLayoutFactory, AdLayoutPopulator {
    /**
     * May be null; only createAdLayout reads it, and it throws if the template or its view list is
     * null.
     */
    public final Template template;

    public GoogleAdViewFactory(Template template) {
        this.template = template;
    }

    // Assigns the children to the ad view's slots by their view tags
    @Override
    public ViewGroup populateAdLayout(ViewGroup viewGroup) {
        UnifiedNativeAdView adLayout = new UnifiedNativeAdView(viewGroup.getContext());
        int i = 0;
        for (int childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            Intrinsics.checkExpressionValueIsNotNull(child, "child");
            // Tag comparison is null-safe, so untagged children fall through every branch and are
            // skipped.
            Object tag = child.getTag();
            if (Intrinsics.areEqual(tag, NativeAdViewTypes.CTA.getValue())) {
                adLayout.setCallToActionView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.DESCRIPTION.getValue())) {
                adLayout.setBodyView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.TITLE.getValue())) {
                adLayout.setHeadlineView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.ICON.getValue())) {
                adLayout.setIconView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.IMAGE.getValue())) {
                adLayout.setImageView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.ADVERTISER.getValue())) {
                adLayout.setAdvertiserView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.PRICE.getValue())) {
                adLayout.setPriceView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.RATING.getValue())) {
                adLayout.setStarRatingView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.STORE.getValue())) {
                adLayout.setStoreView(child);
            } else if (Intrinsics.areEqual(tag, NativeAdViewTypes.MEDIA_VIEW.getValue())) {
                // The media child must be a ViewGroup. An ImageView is added first and the
                // MediaView second, with the same full-size centred parameters, so the MediaView
                // is drawn above the image.
                MediaView mediaView = new MediaView(viewGroup.getContext());
                ImageView imageView = new ImageView(viewGroup.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                ViewGroup childGroup = (ViewGroup) child;
                childGroup.addView(imageView, layoutParams);
                childGroup.addView(mediaView, layoutParams);
                // Only the MediaView is registered; the ImageView stays an unregistered sibling
                // beneath it.
                adLayout.setMediaView(mediaView);
            }
        }
        return adLayout;
    }

    // Assigns the children to the ad view's slots by the template layer at the same index
    @Override
    public ViewGroup createAdLayout(ViewGroup viewGroup) {
        UnifiedNativeAdView adLayout = new UnifiedNativeAdView(viewGroup.getContext());
        // Child i is paired with template layer i, so the template needs at least as many layers
        // as the group has children, or views.get throws IndexOutOfBoundsException; extra layers
        // are ignored. For example, three children and two layers fail on the third child.
        int i = 0;
        for (int childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            List<ViewLayer> views = null;
            // The template's view list is fetched again for every child.
            if (template != null) {
                views = template.getViews();
            }
            if (views == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ViewLayer viewLayer = views.get(i);
            CharSequence nativeAdView = viewLayer.getNativeAdView();
            boolean hasViewName = true;
            // A layer with a null or empty native ad view name leaves its child unregistered.
            if (nativeAdView == null || nativeAdView.length() == 0) {
                hasViewName = false;
            }
            if (hasViewName) {
                String viewName = viewLayer.getNativeAdView();
                if (Intrinsics.areEqual(viewName, NativeAdViewTypes.CTA.getValue())) {
                    adLayout.setCallToActionView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.DESCRIPTION.getValue())) {
                    adLayout.setBodyView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.TITLE.getValue())) {
                    adLayout.setHeadlineView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.ICON.getValue())) {
                    adLayout.setIconView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.IMAGE.getValue())) {
                    adLayout.setImageView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.ADVERTISER.getValue())) {
                    adLayout.setAdvertiserView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.PRICE.getValue())) {
                    adLayout.setPriceView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.RATING.getValue())) {
                    adLayout.setStarRatingView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.STORE.getValue())) {
                    adLayout.setStoreView(child);
                } else if (Intrinsics.areEqual(viewName, NativeAdViewTypes.MEDIA_VIEW.getValue())) {
                    // Unlike populateAdLayout, which builds a MediaView, this branch needs the
                    // child itself to already be a Google MediaView, or the cast throws
                    // ClassCastException.
                    adLayout.setMediaView((MediaView) child);
                }
            }
        }
        return adLayout;
    }
}
