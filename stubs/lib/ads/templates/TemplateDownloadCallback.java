package lib.ads.templates;

import java.util.List;
import sdk.commons.TemplateCallback;
import sdk.commons.models.CacheResult;

/**
 * Stand-in for the GreedyGame SDK's callback of a template download.
 */
public class TemplateDownloadCallback implements TemplateCallback {
    public TemplateDownloadCallback(TemplateManager manager, List<String> urls) {
    }

    @Override
    public void onResult(CacheResult result) {
    }
}
