package base.sdk.common;

/**
 * Stand-in for the GreedyGame SDK's set-up error.
 */
public class AdException extends RuntimeException {
    public AdException(String message, int flags) {
        super(message);
    }
}
