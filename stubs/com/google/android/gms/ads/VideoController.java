package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' video controller of a native ad.
 */
public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
