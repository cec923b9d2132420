package sdk.commons;

import android.net.Uri;
import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's bridge from the template engine to the asset cache.
 */
public interface AdBridge {
    void cacheUrls(List<String> urls);

    byte[] getCachedBytes(String url);

    Uri getCachedUri(String url);

    void loadTemplate(List<String> urls, String directory, TemplateCallback callback);

    default void downloadAssets(List<String> urls, String directory, TemplateCallback callback) {
        loadTemplate(urls, directory, callback);
    }
}
