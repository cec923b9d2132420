package lib.ads.commons;

/**
 * Stand-in for the GreedyGame SDK's error of a missing set-up object.
 */
public class InitException extends RuntimeException {
    public InitException(String message, int flags) {
        super(message);
    }
}
