package app.games;

/**
 * Completion action for the saved-statuses flow. It does nothing.
 */
public final class SavedNoOpRunnable implements f.a.j.a_2 {
    public static final SavedNoOpRunnable INSTANCE = new SavedNoOpRunnable();

    public SavedNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
