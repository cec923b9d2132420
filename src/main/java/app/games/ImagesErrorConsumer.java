package app.games;

/**
 * Error handler for the images flow. Failures are swallowed.
 */
public final class ImagesErrorConsumer implements f.a.j.b_2 {
    public static final ImagesErrorConsumer INSTANCE = new ImagesErrorConsumer();

    public ImagesErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        // load errors are ignored
        Throwable th = (Throwable) obj;
    }
}
