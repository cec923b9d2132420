package app.games;

/**
 * Completion action for the images flow. It deliberately does nothing.
 */
public final class ImagesNoOpRunnable implements f.a.j.a_2 {
    public static final ImagesNoOpRunnable INSTANCE = new ImagesNoOpRunnable();

    public ImagesNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
