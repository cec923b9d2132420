package app.video.adapter;

import android.view.View;

/**
 * A game card's click listener; OpenUrlAction reaches the adapter's context through it.
 */
public abstract class GameClickListener implements View.OnClickListener {
    /**
     * Subclasses reach the adapter, and through it the adapter's context, from this field.
     */
    public final GameAdapter adapter;

    public GameClickListener(GameAdapter adapter) {
        this.adapter = adapter;
    }
}
