/*
 * Logs the error code of each failed ad load under tag "DD"; other AdListener callbacks are not
 * overridden.
 */
package app.player.common.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AdFailedListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int loadAdError) {
        Log.e("DD", "onAdFailedToLoad: "+loadAdError );
    }
}
