package app.ads.tracking.requests;

import java.util.Map;

/**
 * Stand-in for the GreedyGame SDK's impression tracker call; nothing is sent in this build.
 */
public class ImpressionUrlRequest {
    public ImpressionUrlRequest(String url, Map<String, Object> params, int retries) {
    }

    public void dispatch() {
    }
}
