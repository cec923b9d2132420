package app.games;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.player.common.helpers.InterstitialAdLoader;
import galrito.indianvideoplayer.imagegallery.R;

/**
 * "View more" on the games list: opens the games site with ACTION_VIEW once the ad has closed.
 */
public final class GameOpenAction implements InterstitialAdLoader.OnAdClosedListener {
    /** The site every game card of the list points at. */
    public static final String MORE_GAMES_URL = "https://YOUR_PUBLISHER_ID.win.qureka.com/";

    public final GamesFragment fragment;

    public GameOpenAction(GamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        // As in OpenUrlAction, a failure such as no app able to handle the URL is told to the user.
        try {
            // ACTION_VIEW leaves the choice of app to the system. With no app able to view the
            // URL, the catch below shows the toast instead.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the fragment's context, so it needs the fragment to still be
            // attached.
            Toast.makeText(fragment.getContext(), R.string.link_not_opened, Toast.LENGTH_SHORT).show();
        }
    }
}
