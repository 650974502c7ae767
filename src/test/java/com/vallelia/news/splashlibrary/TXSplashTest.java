/*
 * Robolectric checks of TX_Splash against the SplashAD class. The first test shadows SplashAD so
 * that its constructor only keeps the listener TX_Splash passes and fetchAndShowIn does nothing;
 * the test then calls onADTick itself and reads the skip view's text. The second test runs without
 * that shadow and expects SplashAD.NO_AD to reach the listener's onFailed.
 */
package com.vallelia.news.splashlibrary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import api.txSplash.Splash_API_TX;
import api.txSplash.TX_Splash;

/** TX_Splash: the countdown text and the forwarding of the ad stand-in's failure. */
@RunWith(RobolectricTestRunner.class)
public class TXSplashTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final TextView skip = new TextView(activity);
    /**
     * Each callback appends its name and ";", so the order and count of calls show in one string.
     */
    private String events = "";

    private final Splash_API_TX.SplashListener listener = new Splash_API_TX.SplashListener() {
        @Override
        public void onClick() {
            events += "click;";
        }

        @Override
        public void onDismissed() {
            events += "dismissed;";
        }

        @Override
        public void onPresent() {
            events += "present;";
        }

        @Override
        public void onLoaded() {
            events += "loaded;";
        }

        @Override
        public void onFailed(String code, String msg) {
            events += "failed:" + code + ";";
        }
    };

    /** Keeps the listener TX_Splash hands to the SDK, so the test can play its tick. */
    @Implements(SplashAD.class)
    public static class ShadowSplashAD {
        /**
         * Static, so the test can reach the listener captured inside the shadowed constructor;
         * each new SplashAD overwrites it.
         */
        static SplashADListener listener;

        @Implementation
        protected void __constructor__(Activity activity, View skip, String posId, SplashADListener l, int delay) {
            listener = l;
        }

        @Implementation
        protected void fetchAndShowIn(android.view.ViewGroup container) {
        }
    }

    @Test
    @Config(shadows = ShadowSplashAD.class, instrumentedPackages = "com.qq.e")
    public void tickWritesRoundedSecondsIntoSkipView() {
        new TX_Splash().SplashTx(activity, container, skip, "slot", listener);
        // 2600 ms shows as 3 and 400 ms as 0, so the milliseconds are rounded to the nearest
        // second rather than cut down.
        ShadowSplashAD.listener.onADTick(2600);
        assertEquals("跳过 3", skip.getText().toString());
        ShadowSplashAD.listener.onADTick(400);
        assertEquals("跳过 0", skip.getText().toString());
    }

    @Test
    public void standInFailureReachesOnFailed() {
        new TX_Splash().SplashTx(activity, container, skip, "slot", listener);
        // Expects exactly one event, the failure with NO_AD as its code, with no loaded or present
        // before it.
        assertEquals("failed:" + SplashAD.NO_AD + ";", events);
    }
}
