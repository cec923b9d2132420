/*
 * Shared RxJava Consumer singleton that accepts any error and silently discards it.
 */
package app.games;

import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public static final ErrorHandler instance = new ErrorHandler();

    // The error is ignored
    @Override
    public final void accept(Object error) {
    }
}
