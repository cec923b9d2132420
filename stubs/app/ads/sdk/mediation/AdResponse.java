package app.ads.sdk.mediation;

/**
 * Stand-in for the GreedyGame SDK's mediation response.
 */
public class AdResponse {
    private AdRequest request;

    public AdRequest getRequest() {
        return request;
    }
}
