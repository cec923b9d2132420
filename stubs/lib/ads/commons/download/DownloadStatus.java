package lib.ads.commons.download;

/**
 * Stand-in for the GreedyGame SDK's asset download outcomes.
 */
public enum DownloadStatus {
    SUCCESS, FAILURE
}
