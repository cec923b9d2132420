package com.greedygame.core;

import android.content.Context;
import android.graphics.Typeface;

import app.velmetro.AdCache;
import sdk.ads.core.AdListener;

/**
 * Stand-in for the GreedyGame ad SDK's app configuration: the app id that MyApplication passes to
 * GreedyGameAds, and the fields the SDK's own code reads. No ad
 * network is contacted.
 */
public class AppConfig {
    /** Folder of the SDK's downloaded assets. */
    public static String basePath = "";

    public final String appId;
    public Context context;
    public AdListener adListener;
    /** AdMob, Audience Network and MoPub enabled. */
    public boolean adMobEnabled;
    public boolean audienceNetworkEnabled;
    public boolean moPubEnabled;
    public Object configData;
    public Typeface typeface;
    private final AdCache cache = new AdCache();

    AppConfig(String appId) {
        this.appId = appId;
    }

    /** The SDK's asset cache. */
    public AdCache a() {
        return cache;
    }

    public static class Builder {
        private final Context context;
        private String appId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            AppConfig config = new AppConfig(appId);
            config.context = context;
            return config;
        }
    }
}
