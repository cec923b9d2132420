package sdk.commons;

import sdk.commons.models.CacheResult;

/**
 * Stand-in for the GreedyGame SDK's callback of a template fetch.
 */
public interface TemplateCallback {
    void onResult(CacheResult result);
}
