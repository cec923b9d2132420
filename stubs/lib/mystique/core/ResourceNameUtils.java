package lib.mystique.core;

import java.util.Locale;

/**
 * Stand-in for the GreedyGame template engine's resource-name helper.
 */
public final class ResourceNameUtils {
    private ResourceNameUtils() {
    }

    /** Lower-case letters, digits and underscores, as Android resource names allow. */
    public static String toResourceName(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }
}
