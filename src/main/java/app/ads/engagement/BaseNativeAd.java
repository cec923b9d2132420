/*
 * Wraps one MoPub native ad, video or static, for display in the host's activity. Each constructor
 * records the kind in adType, leaves the other ad field null, and binds the activity and a click
 * handler. loadPrivacyIcon reads the privacy icon from the ad that adType names and resolves it to
 * a local file through the GreedyGameAds cache. It then either shows the icon with a tap-through
 * or hides the view.
 */
package app.ads.engagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.greedygame.core.GreedyGameAds;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import app.ads.AdHost;
import app.ads.AdRequest;
import app.ads.BaseAd;
import app.host.ActivityHost;

import java.util.Objects;
import java.util.Optional;

public abstract class BaseNativeAd extends BaseAd {
    public Activity activity;
    public VideoNativeAd videoAd;
    public StaticNativeAd staticAd;
    /**
     * Names which ad field is set; the other stays null.
     */
    public AdType adType;
    public NativeClickHandler clickHandler;

    public enum AdType {
        VIDEO, STATIC
    }


    public BaseNativeAd(AdHost host, AdRequest<?> request, StaticNativeAd staticAd) {
        super(host, request);
        this.staticAd = staticAd;
        adType = AdType.STATIC;
        // A host whose activity host is not an ActivityHost fails the cast, and a null one fails
        // requireNonNull, so construction throws.
        ActivityHost activityHost = (ActivityHost) host.getActivityHost();
        Objects.requireNonNull(activityHost);
        activity = activityHost;
        clickHandler = new NativeClickHandler(activityHost);
    }

    public BaseNativeAd(AdHost host, AdRequest<?> request, VideoNativeAd videoAd) {
        super(host, request);
        this.videoAd = videoAd;
        adType = AdType.VIDEO;
        ActivityHost activityHost = (ActivityHost) host.getActivityHost();
        Objects.requireNonNull(activityHost);
        activity = activityHost;
        clickHandler = new NativeClickHandler(activityHost);
    }

    public final void loadPrivacyIcon(ImageView imageView) {
        // A null ad of the selected kind yields an empty string instead of a null URL.
        String imgUrl = adType == AdType.STATIC ?
                Optional.ofNullable(staticAd).map(it -> it.getPrivacyInformationIconImageUrl()).orElse("") :
                Optional.ofNullable(videoAd).map(it -> it.getPrivacyInformationIconImageUrl()).orElse("");

        String clickThruUrl = adType == AdType.STATIC ?
                Optional.ofNullable(staticAd).map(it -> it.getPrivacyInformationIconClickThroughUrl()).orElse("") :
                Optional.ofNullable(videoAd).map(it -> it.getPrivacyInformationIconClickThroughUrl()).orElse("");

        BitmapFactory.Options o = new BitmapFactory.Options();
        // If the GreedyGameAds instance or any step of the chain yields null, uri ends up null.
        Uri uri = Optional.ofNullable(GreedyGameAds.k.getINSTANCE$greedygame_release())
                .map(ggAds -> ggAds.a())
                .map(appConfig -> appConfig.a())
                .map(adCache -> adCache.resolveUri(imgUrl))
                .orElse(null);

        Bitmap privacyBitmap = BitmapFactory.decodeFile(String.valueOf(uri), o);
        // decodeFile returns null when nothing at that path decodes, so the icon view is hidden
        // rather than left blank.
        if (privacyBitmap != null) {
            imageView.setImageBitmap(privacyBitmap);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    // The URL was captured at load time; the intent starts only if some app
                    // resolves it.
                    webIntent.setData(Uri.parse(clickThruUrl));
                    if (webIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(webIntent);
                    }
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
