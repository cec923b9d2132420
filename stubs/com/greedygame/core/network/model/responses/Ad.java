package com.greedygame.core.network.model.responses;

import com.greedygame.core.models.NativeMediatedAsset;
import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's served ad. The SDK reads it both by one-letter and by readable
 * field names; both are here.
 */
public class Ad {
    /** Campaign id. */
    public String b;
    /** Session id. */
    public String c;
    /** Expected time to failure in milliseconds, as text. */
    public String timeToFailure;
    /** Landing URL. */
    public String landingUrl;
    public Partner f;
    /** Whether a click opens the landing URL outside the app. */
    public boolean openExternally;
    public TemplateMeta i;
    public NativeMediatedAsset nativeAsset;
    /** Impression tracking URLs. */
    public List<String> impressionTrackers;
    /** Extras. */
    public Object extras;
    public String sessionId;
    public String campaignId;
    public Partner partner;
    public TemplateMeta templateMeta;

    /** Records a click on a destroyed ad. */
    public void a() {
    }

    /** Records a click. */
    public void c(boolean partnerClick, long loadStartTime) {
    }

    /** Sends the click trackers. */
    public void d() {
    }
}
