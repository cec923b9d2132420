package app.anr.report;

/**
 * Stand-in for the GreedyGame crash reporter's report keys.
 */
public enum InfoKey {
    APP_VERSION_NAME, APP_VERSION_CODE, PHONE_MODEL, ANDROID_VERSION, AI5, SDK_N, SDK_V,
    IS_NON_FATAL, TAG, PLATFORM, STACK_TRACE, CRASH_TIMESTAMP
}
