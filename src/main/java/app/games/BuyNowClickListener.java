package app.games;

import android.app.Activity;
import android.view.View;

/**
 * Dismisses the dialog, then starts the "buy_now" purchase.
 */
public class BuyNowClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;
    public final VideoFragment home;

    public BuyNowClickListener(VideoFragment home, c.b.c.i_2 dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // home.context must be an Activity, or this cast throws.
        home.billingProcessor.i((Activity) home.context, "buy_now");
    }
}
