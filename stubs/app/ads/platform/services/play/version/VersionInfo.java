package app.ads.platform.services.play.version;

/**
 * Stand-in for the GreedyGame SDK's Play services version probe; there are no Play services here.
 */
public final class VersionInfo {
    public static int playServicesVersion = 0;

    private VersionInfo() {
    }
}
