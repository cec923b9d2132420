package app.logging;

/**
 * Stand-in for the GreedyGame SDK's hashing helper.
 */
public final class Hashing {
    private Hashing() {
    }

    public static String hash(String text) {
        return com.monitor.core.util.Hashing.hash(text);
    }
}
