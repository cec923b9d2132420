package common.promo;

import app.model.GameItem;

import java.util.ArrayList;

/**
 * Adds the promotion cards of the games list.
 */
public final class PromoHelper {
    /**
     * No instances are made; the class holds only the static helper.
     */
    private PromoHelper() {
    }

    /** Appends a promotion card, shown and opened like a game. */
    public static void addPromo(String title, int iconRes, String url, String description, ArrayList<GameItem> games) {
        // The card is appended, so it follows the games already in the list.
        games.add(new GameItem(title, iconRes, url, description));
    }
}
