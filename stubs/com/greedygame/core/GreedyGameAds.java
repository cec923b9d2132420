package com.greedygame.core;

/**
 * Stand-in for the GreedyGame ad SDK's entry point: init does nothing, so no ad is ever loaded.
 */
public class GreedyGameAds {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void initWith(AppConfig appConfig, Object initListener) {
        }
    }
}
