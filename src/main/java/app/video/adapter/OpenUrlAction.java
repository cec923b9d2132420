package app.video.adapter;

import android.content.Intent;
import android.net.Uri;

import app.model.GameItem;
import app.player.common.helpers.InterstitialAdLoader;

/**
 * Opens gameItem.url with ACTION_VIEW once the ad has closed.
 */
public final class OpenUrlAction implements InterstitialAdLoader.OnAdClosedListener {
    public final GameClickListener clickListener;
    public final GameItem gameItem;

    @Override
    public final void onAdClosed() {
        GameClickListener clickListener = this.clickListener;
        GameItem gameItem = this.gameItem;
        // Any failure, such as no app able to handle the URL, is only printed, and the user sees
        // nothing.
        try {
            clickListener.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gameItem.url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public OpenUrlAction(GameClickListener clickListener, GameItem gameItem) {
        this.clickListener = clickListener;
        this.gameItem = gameItem;
    }

}
