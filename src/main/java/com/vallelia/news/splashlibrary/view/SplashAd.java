package com.vallelia.news.splashlibrary.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallelia.news.splashlibrary.callback.ResponseCallback;
import com.vallelia.news.splashlibrary.model.SplashRepository;

import api.txSplash.Splash_API_TX;
import api.txSplash.TX_Splash;

/**
 * The splash: asks for the splash config at the URL in the manifest meta-data "SPLASH_URL", caches
 * it, then shows the ad through TX_Splash into the container. Every outcome reaches the builder's
 * SplashCallback once: a failed request or ad calls onFailed, the ad's end onSkip, a click onClick.
 */
public class SplashAd {
    private static final String TAG = "SplashAd";
    private final SplashBuilder builder;
    private final SplashRepository repository = new SplashRepository();

    public SplashAd(SplashBuilder builder) {
        this.builder = builder;
    }

    /** Requests the config, then shows the ad. */
    public void show() {
        Activity activity = builder.activity;
        String url;
        String version;
        try {
            PackageManager pm = activity.getPackageManager();
            url = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("SPLASH_URL");
            version = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            builder.callback.onFailed();
            return;
        }
        repository.requestSplash(activity, url, builder.channel, activity.getPackageName(), version, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                repository.saveJson(activity, json);
                showAd();
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, msg);
                builder.callback.onFailed();
            }
        });
    }

    private void showAd() {
        TextView skip = new TextView(builder.activity);
        builder.container.addView(skip, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        new TX_Splash().SplashTx(builder.activity, builder.container, skip, builder.slotId, new Splash_API_TX.SplashListener() {
            @Override
            public void onClick() {
                builder.callback.onClick();
            }

            @Override
            public void onDismissed() {
                builder.callback.onSkip();
            }

            // Present and loaded come before the ad's end (dismissed or click), which moves on.
            @Override
            public void onPresent() {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed(String code, String msg) {
                builder.callback.onFailed();
            }
        });
    }
}
