package app.games;

import android.content.Intent;
import android.net.Uri;

import app.player.common.helpers.InterstitialAdLoader;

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
        // As in OpenUrlAction, a failure such as no app able to handle the URL is only printed.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
