/*
 * Home screen with four image buttons. Play and exit go through the shared interstitial ad loader
 * on MyApplication, while share and rate start other apps through intents. Two ad views in the
 * layout are configured once when the screen is created.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.greedygame.core.adview.GGAdview;

import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.FinishCallback;
import app.ui.listeners.OpenDashboardAction;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

public class HomeActivity extends BaseActivity{

    public ImageView playButton;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView exitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        playButton = findViewById(R.id.btnPlay);
        shareButton = findViewById(R.id.btnShare);
        rateButton = findViewById(R.id.btnRate);
        exitButton = findViewById(R.id.btnExit);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the dashboard is handed to the loader as an OpenDashboardAction bound to
                // this activity, rather than started directly here.
                MyApplication.interstitialAdLoader.showInterstitial(new OpenDashboardAction(HomeActivity.this));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building the intent or starting the chooser is caught and
                // dropped, so the click leaves the screen unchanged.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The body embeds a store link built from getPackageName(), so it follows
                    // whatever package the app is installed under.
                    String shareBodyText = "\nLet me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    String shareSubText = "My application name";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market: URI is handled only by an installed store app. With none installed,
                // startActivity throws ActivityNotFoundException and the toast below is shown
                // instead.
                final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit also goes through the interstitial loader, with a FinishCallback bound to
                // this activity.
                MyApplication.interstitialAdLoader.showInterstitial(new FinishCallback(HomeActivity.this));
            }
        });
        // Two separate ad views from activity_home are each passed to AppUtils.configureAdView.
        GGAdview adview = findViewById(R.id.adview);
        GGAdview adLayout = findViewById(R.id.ad_layout4);
        AppUtils.configureAdView(adview);
        AppUtils.configureAdView(adLayout);

    }
}
