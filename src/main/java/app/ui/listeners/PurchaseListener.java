/*
 * Dialog button that closes the dialog, then starts a billing purchase of the "buy_now" product
 * through the fragment's billing processor, with the fragment's activity as host.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.games.VideoFragment;

public class PurchaseListener implements View.OnClickListener {

    public final VideoFragment fragment;
    public final AlertDialog dialog;

    public PurchaseListener(VideoFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.billingProcessor.purchase(fragment.getActivity(), "buy_now");
    }
}
