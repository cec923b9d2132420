/*
 * Handles the buy-now button of a dialog by closing the dialog and then asking the fragment's
 * billing processor to purchase the "buy_now" product.
 */
package app.games;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class BuyNowClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final VideoFragment home;

    public BuyNowClickListener(VideoFragment home, AlertDialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The fragment's context is cast to Activity, so it must be one when this runs.
        home.billingProcessor.purchase((Activity) home.context, "buy_now");
    }
}
