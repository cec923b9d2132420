package com.greedygame.core.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's native ad assets: texts and image URLs.
 */
public class NativeMediatedAsset {
    /** Landing URL. */
    public String b;
    /** Call to action. */
    public String d;
    /** Description. */
    public String e;
    /** Icon URL. */
    public String f;
    /** Big image URL. */
    public String g;
    /** Headline. */
    public String headline;

    /** Whether the asset can be shown: it needs a headline. */
    public boolean b() {
        return headline != null && !headline.isEmpty();
    }

    public List<String> getAssetUrls() {
        List<String> urls = new ArrayList<>();
        if (f != null) {
            urls.add(f);
        }
        if (g != null) {
            urls.add(g);
        }
        return urls;
    }
}
