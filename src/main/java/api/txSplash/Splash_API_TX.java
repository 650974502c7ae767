package api.txSplash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a splash ad into a container and reports its events to a SplashListener (TX_Splash does it
 * with the Tencent ad SDK).
 */
public abstract class Splash_API_TX {

    /** Fetches and shows the ad at slot adposid into view; skipBtn shows the countdown. */
    public abstract void SplashTx(Context context, ViewGroup view, TextView skipBtn, String adposid, SplashListener listener);

    /** Events of the splash ad. */
    public interface SplashListener {
        void onClick();

        void onDismissed();

        void onPresent();

        void onLoaded();

        void onFailed(String code, String msg);
    }
}
