package app.ads.core.models;

/**
 * Stand-in for the GreedyGame SDK's style of a template view.
 */
public class StyleConfig {
    public int backgroundColor;
    public MediaSize mediaSize = new MediaSize();

    public static class MediaSize {
        public int width;
        public int height;
    }
}
