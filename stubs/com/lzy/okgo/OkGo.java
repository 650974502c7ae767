// Small working replacement for the okgo HTTP client (not served by any registry), with the
// members SplashRepository calls: the holder of the one shared OkHttpClient.
package com.lzy.okgo;

import okhttp3.OkHttpClient;

/** Holds the one OkHttpClient whose dispatcher runs every request (SplashRepository.cancelRequests walks it). */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();

    /** The singleton. */
    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** The shared client. */
    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
