package app.ads.core.network;

import base.sdk.ads.network.request.call.AdCallback;
import base.sdk.ads.network.request.response.AdResponse;

/**
 * Stand-in for the GreedyGame SDK's listener of a network call.
 */
public interface ResponseListener<A, B> {
    void onSuccess(AdCallback<A, B> callback, AdResponse<B> response);

    void onFailure(AdCallback<A, B> callback, AdResponse<String> response, Throwable throwable);
}
