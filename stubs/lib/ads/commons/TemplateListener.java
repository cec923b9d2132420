package lib.ads.commons;

/**
 * Stand-in for the GreedyGame SDK's listener of template preparation.
 */
public interface TemplateListener {
    void onSuccess();

    void onError(String error);
}
