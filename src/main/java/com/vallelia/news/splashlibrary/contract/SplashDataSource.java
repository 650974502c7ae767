package com.vallelia.news.splashlibrary.contract;

import android.content.Context;

import com.vallelia.news.splashlibrary.bean.BeanResponse;
import com.vallelia.news.splashlibrary.callback.ResponseCallback;

/** Source of the splash config: the request and its cache. */
public abstract class SplashDataSource {

    /** Asks url for the splash config; the outcome reaches callback. */
    public abstract void requestSplash(Context context, String url, String channel, String packageName, String version, ResponseCallback callback);

    /** Cancels the pending requests. */
    public abstract void cancelRequests();

    /** Stores the config; true when stored. */
    public abstract boolean saveJson(Context context, String json);

    /** The stored config, or null. */
    public abstract BeanResponse loadJson(Context context);

    /** Closes the cache. */
    public abstract void closeDatabase();
}
