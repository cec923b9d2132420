/*
 * Single shared instance used as the doOnComplete callback of the recent-videos load.
 */
package app.games;

import io.reactivex.functions.Action;

public final class VideosNoOpRunnable implements Action {
    public static final VideosNoOpRunnable INSTANCE = new VideosNoOpRunnable();

    public VideosNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
