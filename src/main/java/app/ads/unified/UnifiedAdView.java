/*
 * Populates a server-side ad's views in the host activity from the request's NativeMediatedAsset.
 * render stretches the window to full size and fills each text and image view whose asset field is
 * non-null. It also hides advertiser and price, clamps the description to three lines after
 * layout, and wires the close button to close the host. Every view is found by id in the
 * activity's current content, so S2sEngagementAd sets its layout before calling render.
 */
package app.ads.unified;

import app.ads.AdHost;
import app.ads.AdRequest;
import app.ads.BaseAd;
import app.host.ActivityHost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.uii.CloseImageView;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.Objects;
import java.util.Optional;

public class UnifiedAdView extends BaseAd {
    public final Activity activity;
    public final NativeMediatedAsset asset;

    public UnifiedAdView(AdHost host, AdRequest<?> request) {
        super(host, request);
        // Construction throws if the host's activity host is not an ActivityHost or is null, so
        // activity is set afterwards.
        ActivityHost activityHost = (ActivityHost) host.getActivityHost();
        Objects.requireNonNull(activityHost);
        activity = activityHost;
        // render reads this asset's fields directly, so the request must carry an asset.
        asset = request.asset;
    }

    @Override
    public void render() {
        ((ActivityHost) host.getActivityHost()).getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (asset.headline != null) {
            TextView tv = activity.findViewById(R.id.unifiedHeadline);
            tv.setText(asset.headline);
        }

        if (asset.iconUrl != null) {
            ImageView iv = activity.findViewById(R.id.unifiedIcon);

            BitmapFactory.Options o = new BitmapFactory.Options();
            // Same cache lookup as the big image: uri is null if the GreedyGameAds instance or any
            // link is missing. A failed decode leaves the icon as the layout defined it.
            Uri uri = Optional.ofNullable(GreedyGameAds.k.getINSTANCE$greedygame_release())
                    .map(ggAds -> ggAds.a())
                    .map(appConfig -> appConfig.a())
                    .map(adCache -> adCache.resolveUri(asset.iconUrl))
                    .orElse(null);
            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(uri), o);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }

        // The large image container is shown only when asset.bigImageUrl is set. Otherwise it keeps its
        // layout visibility.
        if (asset.bigImageUrl != null) {
            ImageView iv = activity.findViewById(R.id.unifiedBigImage);
            FrameLayout fl = activity.findViewById(R.id.largeImgContainer);
            fl.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);

            BitmapFactory.Options o = new BitmapFactory.Options();
            Uri uri = Optional.ofNullable(GreedyGameAds.k.getINSTANCE$greedygame_release())
                    .map(ggAds -> ggAds.a())
                    .map(appConfig -> appConfig.a())
                    .map(adCache -> adCache.resolveUri(asset.bigImageUrl))
                    .orElse(null);
            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(uri), o);

            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }

        if (asset.callToAction != null) {
            TextView tv = activity.findViewById(R.id.unifiedCta);
            tv.setText(asset.callToAction);
        }

        // Advertiser and price views are always hidden, whatever the asset holds.
        TextView tv = activity.findViewById(R.id.unifiedAdvertiser);
        tv.setVisibility(View.GONE);

        final TextView tvPrice = activity.findViewById(R.id.unifiedPrice);
        tvPrice.setVisibility(View.GONE);

        if (asset.description != null) {
            tv = activity.findViewById(R.id.unifiedDescription);
            tv.setText(asset.description);
            // The clamp waits for the global layout because line counts are only known once the
            // text has been measured.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewClampListener(tv));
        }

        CloseImageView closeView = activity.findViewById(R.id.unifiedClose);
        // Closing goes through the host's activity host, not the cached activity field.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityHost)host.getActivityHost()).close();
            }
        });

    }
}
