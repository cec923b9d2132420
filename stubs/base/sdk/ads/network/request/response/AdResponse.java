package base.sdk.ads.network.request.response;

/**
 * Stand-in for the GreedyGame SDK's network response.
 */
public class AdResponse<T> {
    public int statusCode;
    public T body;
}
