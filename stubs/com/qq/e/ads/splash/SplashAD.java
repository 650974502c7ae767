// Plain stand-in for the Tencent ad SDK (not served by any registry, not rebuilt): a splash ad that
// never has an ad to show.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** Splash ad stand-in: there is never an ad, so fetchAndShowIn reports onNoAD at once. */
public class SplashAD {
    /** Error code reported by onNoAD. */
    public static final int NO_AD = 5004;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Reports onNoAD; nothing is added to container. */
    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(NO_AD, "no ad: the ad SDK is a stand-in"));
    }
}
