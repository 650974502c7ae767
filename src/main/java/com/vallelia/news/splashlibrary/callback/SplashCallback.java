package com.vallelia.news.splashlibrary.callback;

/** Outcome of the splash ad; every outcome calls one of these. */
public interface SplashCallback {
    /** The ad was clicked. */
    void onClick();

    /** The ad ended (skipped or its countdown ran out). */
    void onSkip();

    /** The ad showed. */
    void onSuccess();

    /** The config request or the ad failed. */
    void onFailed();
}
