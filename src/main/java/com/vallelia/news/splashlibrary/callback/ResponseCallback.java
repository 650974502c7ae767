package com.vallelia.news.splashlibrary.callback;

/** Outcome of the splash config request. */
public interface ResponseCallback {
    /** The reply body. */
    void onSuccess(String json);

    /** Why the request failed. */
    void onFailure(String msg);
}
