/*
 * Ad view whose view is a bare Facebook MediaView tagged with the Facebook media view type, built
 * on the base class's context.
 */
package app.ads.views;

import android.view.View;

import com.facebook.ads.MediaView;
import com.greedygame.mystique2.models.FacebookAdViewTypes;

public final class FacebookMediaAdView extends BaseAdView {

    public FacebookMediaAdView(Builder builder) {
        super(builder);
    }

    @Override
    public View createView() {
        MediaView mediaView = new MediaView(context);
        mediaView.setTag(FacebookAdViewTypes.MEDIA_VIEW.getString());

        return mediaView;
    }
}
