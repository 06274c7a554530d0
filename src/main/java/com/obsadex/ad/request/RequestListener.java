package com.obsadex.ad.request;

/**
 * Told on the main thread how a request ended: the server's body, or why it failed.
 */
public interface RequestListener {
    void onSuccess(String response);

    void onFailed(String reason);
}
