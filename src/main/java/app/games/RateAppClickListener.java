package app.games;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class RateAppClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final VideoFragment home;

    public RateAppClickListener(VideoFragment home, AlertDialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        try {
            Uri uri = Uri.parse("market://details?id=" + home.context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK with MULTIPLE_TASK opens the store in a separate task, and CLEAR_TOP
            // removes any activities above an existing instance of the target in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.startActivity(intent);
        } catch (Exception e) {
            try {
                String url = "https://play.google.com/store/apps/details?id=" + home.context.getPackageName();
                home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
