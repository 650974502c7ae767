// Small working replacement for the okgo HTTP client (not served by any registry), under the
// obfuscated names SplashRepository calls: the holder of the one shared OkHttpClient.
package com.lzy.okgo;

import okhttp3.OkHttpClient;

/** Holds the one OkHttpClient whose dispatcher runs every request (SplashRepository.cancelRequests walks it). */
public class a {
    private static final a INSTANCE = new a();
    private final OkHttpClient client = new OkHttpClient();

    /** The singleton. */
    public static a f() {
        return INSTANCE;
    }

    /** The shared client. */
    public OkHttpClient d() {
        return client;
    }
}
