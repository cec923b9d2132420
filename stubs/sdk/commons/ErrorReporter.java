package sdk.commons;

/**
 * Stand-in for the GreedyGame SDK's reporter of image errors.
 */
public interface ErrorReporter {
    void reportImageError(Throwable throwable);
}
