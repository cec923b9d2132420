/*
 * Single shared instance used as the doOnComplete callback of the saved-status load.
 */
package app.games;

import io.reactivex.functions.Action;

public final class SavedNoOpRunnable implements Action {
    public static final SavedNoOpRunnable INSTANCE = new SavedNoOpRunnable();

    public SavedNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
