/*
 * Single shared instance used as the doOnError callback of the recent-images load.
 */
package app.games;

import io.reactivex.functions.Consumer;

public final class ImagesErrorConsumer implements Consumer {
    public static final ImagesErrorConsumer INSTANCE = new ImagesErrorConsumer();

    public ImagesErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        // load errors are ignored
    }
}
