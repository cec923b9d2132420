package com.greedygame.core.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's native ad assets: texts and image URLs.
 */
public class NativeMediatedAsset {
    /** Landing URL. */
    public String landingUrl;
    /** Call to action. */
    public String callToAction;
    /** Description. */
    public String description;
    /** Icon URL. */
    public String iconUrl;
    /** Big image URL. */
    public String bigImageUrl;
    /** Headline. */
    public String headline;

    /** Whether the asset can be shown: it needs a headline. */
    public boolean hasHeadline() {
        return headline != null && !headline.isEmpty();
    }

    public List<String> getAssetUrls() {
        List<String> urls = new ArrayList<>();
        if (iconUrl != null) {
            urls.add(iconUrl);
        }
        if (bigImageUrl != null) {
            urls.add(bigImageUrl);
        }
        return urls;
    }
}
