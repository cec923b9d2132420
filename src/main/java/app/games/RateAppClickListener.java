package app.games;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dismisses the dialog, then opens this app's store listing.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final c.b.c.i_2 dialog;
    public final VideoFragment home;

    public RateAppClickListener(VideoFragment home, c.b.c.i_2 dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        try {
            // The market: scheme is tried first.
            Uri uri = Uri.parse("market://details?id=" + home.context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.D0(intent);
        } catch (Exception e) {
            try {
                String url = "https://play.google.com/store/apps/details?id=" + home.context.getPackageName();
                home.D0(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ex) {
                // If both attempts fail, only a stack trace is printed.
                ex.printStackTrace();
            }
        }
    }
}
