package lib.ads.templatesv2;

import app.ads.views.TemplateRegistry;
import sdk.commons.TemplateCallback;
import sdk.commons.models.CacheResult;

/**
 * Stand-in for the GreedyGame SDK's callback of a template asset download.
 */
public class TemplateAssetsCallback implements TemplateCallback {
    public TemplateAssetsCallback(TemplateRegistry registry, String url) {
    }

    @Override
    public void onResult(CacheResult result) {
    }
}
