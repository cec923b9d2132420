package app.ui.listeners;

import android.view.View;

import c.b.c.i_2;

import galrito.indianvideoplayer.imagegallery.activity.MainActivity;

public class PurchaseListener implements View.OnClickListener {

    public final MainActivity activity;
    public final i_2 dialog;

    public PurchaseListener(MainActivity activity, i_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the purchase is launched with the "buy_now" id.
        dialog.dismiss();
        activity.billingHelper.launchPurchase(activity, "buy_now");
    }
}
