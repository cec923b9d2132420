package app.games;

/**
 * Completion action for the videos flow. It intentionally does nothing.
 */
public final class VideosNoOpRunnable implements f.a.j.a_2 {
    public static final VideosNoOpRunnable INSTANCE = new VideosNoOpRunnable();

    public VideosNoOpRunnable() {
    }

    @Override
    public final void run() {
        // nothing to do on completion
    }
}
