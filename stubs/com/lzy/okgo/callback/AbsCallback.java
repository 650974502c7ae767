// Small working replacement for the okgo HTTP client (not served by any registry): the request callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Callback of a request, called on the main looper. */
public abstract class AbsCallback<T> {

    /** Error: an HTTP error code, or no response (code -1). Does nothing by default. */
    public void onError(Response<T> response) {
    }

    /** Success: a 2xx response with its body. */
    public abstract void onSuccess(Response<T> response);
}
