/*
 * Adapts a TemplateCallback to the cache's CacheCallback interface by passing every cache result
 * straight through.
 */
package app.velmetro;

import sdk.commons.TemplateCallback;
import sdk.commons.models.CacheResult;

public final class TemplateCallbackAdapter implements AdCache.CacheCallback {
    public final TemplateCallback callback;

    public TemplateCallbackAdapter(TemplateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(CacheResult result) {
        callback.onResult(result);
    }
}
