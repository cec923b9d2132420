package lib.ads.network;

/**
 * Stand-in for the GreedyGame SDK's download strategies.
 */
public class RequestController {
    public enum Strategy {
        IMMEDIATE
    }
}
