package app.velmetro;

import android.net.Uri;
import java.util.List;
import lib.ads.commons.download.DownloadRequest;
import lib.ads.commons.download.DownloadResult;
import sdk.commons.models.CacheRequest;
import sdk.commons.models.CacheResult;

/**
 * Stand-in for the GreedyGame SDK's asset cache; nothing is downloaded in this build, so every
 * lookup misses.
 */
public class AdCache {
    public void cacheAssets(DownloadRequest request, CacheListener listener, Priority priority) {
    }

    public void fetch(CacheRequest request, CacheCallback callback, CacheType type) {
    }

    public void preload(List<String> urls) {
    }

    public byte[] getBytes(String url) {
        return null;
    }

    public Uri getUri(String url) {
        return null;
    }

    public Uri resolveUri(String url) {
        return null;
    }

    public String getCachedPath(String url) {
        return null;
    }

    public interface CacheListener {
        void onResult(DownloadResult result);
    }

    public interface CacheCallback {
        void onResult(CacheResult result);
    }

    public enum Priority {
        GENERAL
    }

    public enum CacheType {
        TEMPLATE
    }
}
