package sdk.commons;

import lib.ads.commons.TemplateListener;

/**
 * Stand-in for the GreedyGame SDK's listener of template preparation, under the template engine's
 * name.
 */
public interface PrepListener extends TemplateListener {
}
