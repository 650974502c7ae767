// Small working replacement for the okgo HTTP client (not served by any registry): its cache mode.
package com.lzy.okgo.cache;

/** Cache mode of a request. The replacement keeps no cache, so NO_CACHE is the only mode. */
public enum CacheMode {
    NO_CACHE
}
