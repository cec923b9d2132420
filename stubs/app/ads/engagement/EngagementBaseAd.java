package app.ads.engagement;

import app.ads.AdHost;
import app.ads.AdRequest;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

/**
 * Stand-in for the GreedyGame SDK's MoPub engagement window; the subclasses pick the layout.
 */
public class EngagementBaseAd extends BaseNativeAd {
    public EngagementBaseAd(AdHost host, AdRequest<?> request, VideoNativeAd ad) {
        super(host, request, ad);
    }

    public EngagementBaseAd(AdHost host, AdRequest<?> request, StaticNativeAd ad) {
        super(host, request, ad);
    }

    @Override
    public void render() {
    }
}
