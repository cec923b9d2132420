package app.ads.engagement;

import com.mopub.nativeads.ClickInterface;

/**
 * Click interface for an engagement ad that does nothing on its own.
 */
public final class EngagementAdClickInterface implements ClickInterface {
    /**
     * The ad argument is not kept, and this class defines no click handling.
     */
    public EngagementAdClickInterface(EngagementBaseAd ad) {
    }
}
