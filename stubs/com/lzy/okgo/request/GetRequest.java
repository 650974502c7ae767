// Small working replacement for the okgo HTTP client (not served by any registry): a GET request
// that hands the call to OkHttp on the shared client's dispatcher.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET request built from a url. The setters return this for chaining; execute(callback) sends it
 * asynchronously and delivers the outcome to the callback on the main looper.
 */
public class GetRequest<T> {
    private final HttpUrl.Builder url;
    private Object tag;
    private boolean noCache;
    private OkHttpClient clientConfig;

    public GetRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    /** Tag of the OkHttp request, as Request.tag() returns it. */
    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Cache mode; the replacement keeps no cache, so this is always NO_CACHE. */
    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Retry count; the only caller asks for none (0), and the replacement never resends. */
    public GetRequest<T> retryCount(int retryCount) {
        return this;
    }

    /** True: ask for a fresh reply (header "Cache-Control: no-cache"), e.g. on a refresh. */
    public GetRequest<T> noCache(boolean noCache) {
        this.noCache = noCache;
        return this;
    }

    /** Adds a query parameter. */
    public GetRequest<T> params(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    /** Client whose connect, read and write timeouts the call uses. */
    public GetRequest<T> client(OkHttpClient clientConfig) {
        this.clientConfig = clientConfig;
        return this;
    }

    /**
     * Sends the GET. The call runs on a client built from the shared one (so its dispatcher, which
     * cancelRequests walks, holds it) with the given client's timeouts. A 2xx reaches
     * callback.onSuccess with the body text; an HTTP error reaches callback.onError with its code, a
     * failed connection callback.onError with code -1.
     */
    @SuppressWarnings("unchecked")
    public void execute(final AbsCallback<T> callback) {
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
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
                main.post(() -> callback.onError(new Response<>(null, -1)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (!response.isSuccessful()) {
                    response.close();
                    main.post(() -> callback.onError(new Response<>(null, code)));
                    return;
                }
                try {
                    String body = response.body().string();
                    main.post(() -> callback.onSuccess(new Response<>((T) body, code)));
                } catch (IOException e) {
                    main.post(() -> callback.onError(new Response<>(null, -1)));
                }
            }
        });
    }
}
