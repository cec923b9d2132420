package app.ads;

/**
 * Stand-in for the GreedyGame SDK's host of an engagement window.
 */
public class AdHost {
    private Object activityHost;

    public Object getActivityHost() {
        return activityHost;
    }
}
