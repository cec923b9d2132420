package app.video.ads;

/**
 * Stand-in for the ad-in-list library's placement of ad rows: how many, every how many items and
 * from which position.
 */
public class AdPlacement {
    public int adCount;
    public int interval;
    public int offset;
}
