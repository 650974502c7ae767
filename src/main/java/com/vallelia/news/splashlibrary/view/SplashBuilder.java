package com.vallelia.news.splashlibrary.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vallelia.news.splashlibrary.callback.SplashCallback;

/**
 * Settings of a SplashAd. SplashAd reads the activity, container, channel, slot id and callback;
 * the app id, debug and full-screen settings are accepted but not kept (the repository signs with
 * its own app id, and the activity makes itself full screen).
 */
public class SplashBuilder {
    final Activity activity;
    FrameLayout container;
    String channel;
    String slotId;
    SplashCallback callback;

    public SplashBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setDebug(boolean debug) {
    }

    public void setFullScreen(boolean fullScreen) {
    }

    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }
}
