package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.games.VideoFragment;

public class PurchaseListener implements View.OnClickListener {

    public final VideoFragment activity;
    public final AlertDialog dialog;

    public PurchaseListener(VideoFragment activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the purchase is launched with the "buy_now" id.
        dialog.dismiss();
        activity.billingProcessor.purchase(activity.getActivity(), "buy_now");
    }
}
