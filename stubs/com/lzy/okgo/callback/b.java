// Small working replacement for the okgo HTTP client (not served by any registry): the request callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.d;

/** Callback of a request, called on the main looper. */
public abstract class b<T> {

    /** Error: an HTTP error code, or no response (code -1). Does nothing by default. */
    public void a(d<T> response) {
    }

    /** Success: a 2xx response with its body. */
    public abstract void b(d<T> response);
}
