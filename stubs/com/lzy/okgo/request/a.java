// Small working replacement for the okgo HTTP client (not served by any registry): a GET request
// that hands the call to OkHttp on the shared client's dispatcher.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.d;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET request built from a url. The setters return this for chaining; a(callback) sends it
 * asynchronously and delivers the outcome to the callback on the main looper.
 */
public class a<T> {
    private final HttpUrl.Builder url;
    private Object tag;
    private boolean noCache;
    private OkHttpClient clientConfig;

    public a(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    /** Tag of the OkHttp request, as Request.tag() returns it. */
    public a<T> a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Cache mode; the replacement keeps no cache, so this is always NO_CACHE. */
    public a<T> a(com.lzy.okgo.cache.b cacheMode) {
        return this;
    }

    /** Retry count; the only caller asks for none (0), and the replacement never resends. */
    public a<T> a(int retryCount) {
        return this;
    }

    /** True: ask for a fresh reply (header "Cache-Control: no-cache"), e.g. on a refresh. */
    public a<T> a(boolean noCache) {
        this.noCache = noCache;
        return this;
    }

    /** Adds a query parameter. */
    public a<T> a(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    /** Client whose connect, read and write timeouts the call uses. */
    public a<T> a(OkHttpClient clientConfig) {
        this.clientConfig = clientConfig;
        return this;
    }

    /**
     * Sends the GET. The call runs on a client built from the shared one (so its dispatcher, which
     * cancelRequests walks, holds it) with the given client's timeouts. A 2xx reaches
     * callback.b with the body text; an HTTP error reaches callback.a with its code, a failed
     * connection callback.a with code -1.
     */
    @SuppressWarnings("unchecked")
    public void a(final com.lzy.okgo.callback.b<T> callback) {
        OkHttpClient.Builder builder = com.lzy.okgo.a.f().d().newBuilder();
        if (clientConfig != null) {
            builder.connectTimeout(clientConfig.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .readTimeout(clientConfig.readTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .writeTimeout(clientConfig.writeTimeoutMillis(), TimeUnit.MILLISECONDS);
        }
        Request.Builder request = new Request.Builder().url(url.build()).tag(tag);
        if (noCache) {
            request.header("Cache-Control", "no-cache");
        }
        final Handler main = new Handler(Looper.getMainLooper());
        builder.build().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.a(new d<>(null, -1)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (!response.isSuccessful()) {
                    response.close();
                    main.post(() -> callback.a(new d<>(null, code)));
                    return;
                }
                try {
                    String body = response.body().string();
                    main.post(() -> callback.b(new d<>((T) body, code)));
                } catch (IOException e) {
                    main.post(() -> callback.a(new d<>(null, -1)));
                }
            }
        });
    }
}
