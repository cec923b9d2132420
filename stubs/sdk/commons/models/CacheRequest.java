package sdk.commons.models;

import java.util.List;
import sdk.network.RequestController;

/**
 * Stand-in for the GreedyGame SDK's template fetch request.
 */
public class CacheRequest {
    public final List<String> urls;
    public final String directory;

    public CacheRequest(List<String> urls, String directory, RequestController.Priority priority) {
        this.urls = urls;
        this.directory = directory;
    }
}
