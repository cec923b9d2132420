package app.games;

public final class ErrorHandler implements f.a.j.b_2 {
    /**
     * One shared stateless instance, so callers need not create their own.
     */
    public static final ErrorHandler instance = new ErrorHandler();

    // The error is ignored
    @Override
    public final void a(Object obj) {
        Throwable th = (Throwable) obj;
        int state = StatusFragment.state;
    }
}
