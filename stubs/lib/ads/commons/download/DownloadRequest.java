package lib.ads.commons.download;

import java.util.List;
import lib.ads.network.RequestController;

/**
 * Stand-in for the GreedyGame SDK's asset download request.
 */
public class DownloadRequest {
    public final List<String> urls;
    public final String directory;

    public DownloadRequest(List<String> urls, String directory, RequestController.Strategy strategy) {
        this.urls = urls;
        this.directory = directory;
    }
}
