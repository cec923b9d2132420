package lib.mystique.core.log;

import android.util.Log;

/**
 * Stand-in for the GreedyGame template engine's logger.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
