package sdk.network;

/**
 * Stand-in for the GreedyGame SDK's fetch priorities.
 */
public class RequestController {
    public enum Priority {
        HIGH
    }
}
