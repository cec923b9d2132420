package app.player.common.helpers;

import com.google.android.gms.ads.VideoController;

/**
 * NativeAdRenderer registers this on the object from nativeAd.getVideoController(). Its
 * onVideoEnd() override takes no action.
 */
public final class NativeAdEmptyCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {}
}
