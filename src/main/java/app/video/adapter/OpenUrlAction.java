/*
 * Opens a game's URL in whatever app handles it, as the ad loader's closed callback; the click
 * listener is held only to reach its adapter's context.
 */
package app.video.adapter;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.model.GameItem;
import app.player.common.helpers.InterstitialAdLoader;
import galrito.indianvideoplayer.imagegallery.R;

public final class OpenUrlAction implements InterstitialAdLoader.OnAdClosedListener {
    public final GameClickListener clickListener;
    public final GameItem gameItem;

    @Override
    public final void onAdClosed() {
        GameClickListener clickListener = this.clickListener;
        GameItem gameItem = this.gameItem;
        // A failure, such as no app able to handle the URL, is told to the user.
        try {
            // The URL string is parsed as it stands into a VIEW intent, and the intent is started
            // from the context of the click listener's adapter.
            clickListener.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gameItem.url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(clickListener.adapter.context, R.string.link_not_opened, Toast.LENGTH_SHORT).show();
        }
        
    }

    public OpenUrlAction(GameClickListener clickListener, GameItem gameItem) {
        this.clickListener = clickListener;
        this.gameItem = gameItem;
    }

}
