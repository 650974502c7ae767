/*
 * Splash ad callback that treats click, skip, success and failure alike. Each calls jumpToNext,
 * which navigates now or, if the activity is paused, on its next resume.
 */
package com.cytedex.changeicon.activity;

import com.vallelia.news.splashlibrary.callback.SplashCallback;

class SplashNavigationCallback implements SplashCallback {
    final SplashActivity activity;

    SplashNavigationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.jumpToNext();
    }

    @Override
    public void onSkip() {
        activity.jumpToNext();
    }

    @Override
    public void onSuccess() {
        activity.jumpToNext();
    }

    @Override
    public void onFailed() {
        activity.jumpToNext();
    }
}
