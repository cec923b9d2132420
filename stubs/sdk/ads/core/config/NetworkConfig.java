package sdk.ads.core.config;

/**
 * Stand-in for the GreedyGame SDK's partner network settings.
 */
public class NetworkConfig {
    public static final class Holder {
        public static final NetworkConfig INSTANCE = new NetworkConfig();
    }
}
