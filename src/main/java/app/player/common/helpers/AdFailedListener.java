package app.player.common.helpers;

import android.util.Log;

import d.g.b.f.a.c_2;

public final class AdFailedListener extends c_2 {
    /**
     * This only logs the error code under tag "DD"; nothing here retries the load.
     */
    @Override
    public void s(int loadAdError) {
        Log.e("DD", "onAdFailedToLoad: "+loadAdError );
    }
}
