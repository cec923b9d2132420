package lib.ads.commons.download;

/**
 * Stand-in for the GreedyGame SDK's asset download result.
 */
public class DownloadResult {
    public DownloadStatus status;
    public String errorMessage;
}
