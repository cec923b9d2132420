package app.ads.engagement;

import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;

/**
 * Click interface for a static native ad that does nothing on its own.
 */
public final class StaticAdClickInterface implements ClickInterface {

    /**
     * The ad argument is not kept, and no click handling is defined here.
     */
    public StaticAdClickInterface(StaticNativeAd ad) {
    }
}
