/*
 * MoPub SDK initialization listener; the constructor ignores its AdLoader and nothing else is
 * declared.
 */
package app.ads.engagement;

import com.mopub.common.SdkInitializationListener;

public final class SdkInitListener implements SdkInitializationListener {
    public SdkInitListener(AdLoader loader) {
    }
}
