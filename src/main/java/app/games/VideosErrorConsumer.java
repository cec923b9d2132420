/*
 * Single shared instance used as the doOnError callback of the recent-videos load.
 */
package app.games;

import io.reactivex.functions.Consumer;

public final class VideosErrorConsumer implements Consumer {
    public static final VideosErrorConsumer INSTANCE = new VideosErrorConsumer();

    public VideosErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        // load errors are ignored
    }
}
