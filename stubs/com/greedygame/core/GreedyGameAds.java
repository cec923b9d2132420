package com.greedygame.core;

import app.anr.report.ReportSink;

/**
 * Stand-in for the GreedyGame ad SDK's entry point: init does nothing, so no ad is ever loaded.
 * The SDK's own code reaches the companion under the name {@code k}.
 */
public class GreedyGameAds {
    public static final Companion Companion = new Companion();
    public static final Companion k = Companion;
    /** The running SDK; it stays null, as init starts nothing. */
    public static GreedyGameAds INSTANCE;

    /** The crash reporter's sink. */
    public ReportSink c;
    private AppConfig appConfig;

    public AppConfig a() {
        return appConfig;
    }

    /** Nothing is ever destroyed here, so the listener is not kept. */
    public static void addDestroyListener(Object listener) {
    }

    public static final class Companion {
        public void initWith(AppConfig appConfig, Object initListener) {
        }

        public GreedyGameAds getINSTANCE$greedygame_release() {
            return INSTANCE;
        }

        public void addDestroyListener$greedygame_release(Object listener) {
            GreedyGameAds.addDestroyListener(listener);
        }
    }
}
