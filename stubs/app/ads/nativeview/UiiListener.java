package app.ads.nativeview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the GreedyGame SDK's receiver of the "ad full-screen view closed" broadcast.
 */
public class UiiListener extends BroadcastReceiver {
    public final AdUnitController controller;

    public UiiListener(AdUnitController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.onUiiClosed();
    }
}
