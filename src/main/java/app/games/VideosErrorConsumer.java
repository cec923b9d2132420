package app.games;

/**
 * Error handler for the videos flow. Failures are silently dropped.
 */
public final class VideosErrorConsumer implements f.a.j.b_2 {
    public static final VideosErrorConsumer INSTANCE = new VideosErrorConsumer();

    public VideosErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        // load errors are ignored
        Throwable th = (Throwable) obj;
    }
}
