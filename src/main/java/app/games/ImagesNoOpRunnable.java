/*
 * Single shared instance used as the doOnComplete callback of the recent-images load.
 */
package app.games;

import io.reactivex.functions.Action;

public final class ImagesNoOpRunnable implements Action {
    public static final ImagesNoOpRunnable INSTANCE = new ImagesNoOpRunnable();

    public ImagesNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
