package app.ads.core.helper;

/**
 * Stand-in for the GreedyGame SDK's helper holding its storage folder.
 */
public class SdkHelper {
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public String storageBasePath = "";
    }
}
