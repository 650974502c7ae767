// Small working replacement for the okgo HTTP client (not served by any registry): a response.
package com.lzy.okgo.model;

/** A response: the body (null on an error) and the HTTP code (-1 when there was no response). */
public class Response<T> {
    private final T body;
    private final int code;

    public Response(T body, int code) {
        this.body = body;
        this.code = code;
    }

    /** The body. */
    public T body() {
        return body;
    }

    /** The HTTP code, or -1 when no response came. */
    public int code() {
        return code;
    }
}
