package app.player.common.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.g.b.f.a.s;
import d.g.b.f.a.v.b_2;
import d.g.b.f.a.v.j_2;
import d.g.b.f.f.a.j5;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

/**
 * Renders a loaded ad into adContainer. The last rendered ad is kept in the static
 * AppUtils.nativeAd, which every instance shares.
 */
public final class NativeAdRenderer implements
        j_2.a_2 {
    public final boolean useSmallLayout;
    public final Activity activity;
    public final CardView adContainer;

    public NativeAdRenderer(boolean useSmallLayout, Activity activity, CardView adContainer) {
        this.useSmallLayout = useSmallLayout;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void j(j_2 nativeAd) {
        // Destroy the previously shown ad before keeping the new one
        if (AppUtils.nativeAd != null)
            AppUtils.nativeAd.a();
        // The static slot holds one ad at a time, so the previous ad must be handled before this
        // assignment overwrites it.
        AppUtils.nativeAd = nativeAd;
        //setting up view for Ad
        UnifiedNativeAdView adview;
        // useSmallLayout only chooses the layout file, so both layouts must contain every id
        // looked up below.
        if (useSmallLayout) {
            // The layout is inflated with a null parent and has none until it is added to
            // adContainer at the end.
            adview = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.admob_native_layout, null);
        } else {
            adview = (UnifiedNativeAdView) activity
                    .getLayoutInflater()
                    .inflate(R.layout.admob_native_layoutbig, null);
        }
        MediaView mediaView = adview.findViewById(R.id.ad_media);
        ImageView mainImageView = adview.findViewById(R.id.ad_image);
        TextView tvAd= adview.findViewById(R.id.tv_ad);

        s vc = nativeAd.k();
        vc.b(new NativeAdEmptyCallback());
        // Only one of the media view and the image view stays shown; the other is set GONE.
        if (vc.a()) {
            adview.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adview.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // nativeAd must be a j5. Any other j_2 throws ClassCastException here and again at the
            // icon check.
            List<b_2.b_3> images = ((j5) nativeAd).b;
            // With an empty list the image view stays blank instead of failing on get(0).
            if (images.size() != 0)
                mainImageView.setImageDrawable(images.get(0).a());
        }
        // The asset views must be registered first, because the getters below return exactly what
        // was set here.
        adview.setHeadlineView(adview.findViewById(R.id.ad_headline));
        adview.setBodyView(adview.findViewById(R.id.ad_body));
        adview.setCallToActionView(adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView(adview.findViewById(R.id.ad_app_icon));


        ((TextView) adview.getHeadlineView()).setText(nativeAd.e());
        ((TextView) adview.getBodyView()).setText(nativeAd.c());
        ((Button) adview.getCallToActionView()).setText(nativeAd.d());
        // Hide the icon view when the ad has no icon
        j5 adData = (j5) nativeAd;
        // Both branches set the visibility, so the result never depends on the layout's default.
        if (adData.c == null) {
            adview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adview.getIconView()).setImageDrawable(
                    adData.c.b);
            adview.getIconView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adview.setNativeAd(nativeAd);
        // The view is attached only after every asset and the ad itself are set.
        adContainer.addView(adview);
    }
}
