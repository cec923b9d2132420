package com.greedygame.core;

import android.content.Context;

/**
 * Stand-in for the GreedyGame ad SDK's app configuration: it only carries the app id that
 * MyApplication passes to GreedyGameAds. No ad network is contacted.
 */
public class AppConfig {
    public final String appId;

    AppConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(appId);
        }
    }
}
