package app.model;

/**
 * One card of the games list: its title, icon, the page it opens and a short description.
 */
public class GameItem {
    /**
     * All four fields are public and set only by the constructor.
     */
    public String title;
    public int iconRes;
    public String url;
    public String description;

    public GameItem(String title, int iconRes, String url, String description) {
        this.title = title;
        this.iconRes = iconRes;
        this.url = url;
        this.description = description;
    }
}
