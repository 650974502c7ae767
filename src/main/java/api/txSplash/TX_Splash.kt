/*
 * Starts a splash ad through the SDK's SplashAD and forwards its callbacks to the optional
 * SplashListener. SplashTx builds the ad from the skip button and placement id, and fetchAndShowIn
 * then loads it into the given container. From then on the SDK drives the listener: load and
 * present, tick updates on the skip label, and finally a click, a dismiss or a failure.
 */
package api.txSplash

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class TX_Splash :
    Splash_API_TX() {
    /**
     * Format for the skip button label; the %d takes the remaining whole seconds from onADTick.
     */
    private val SKIP_TEXT = "跳过 %d"

    override fun SplashTx(
        context: Context?, view: ViewGroup, skipBtn: TextView,
        adposid: String, listener: Splash_API_TX.SplashListener?
    ) {
        // context must be an Activity or null, because any other Context makes this cast throw
        // before the ad is created.
        val splashAD = SplashAD(
            context as Activity?, skipBtn,
            adposid, object : SplashADListener {
                override fun onADClicked() {
                    if (listener != null) {
                        listener.onClick()
                    }
                }

                /**
                 * 倒计时回调，返回广告还将被展示的剩余时间。
                 *
                 * @param millisUntilFinished 剩余毫秒数
                 */
                override fun onADTick(millisUntilFinished: Long) {
                    // Seconds are rounded to the nearest whole number, not truncated: 4400 ms
                    // gives 4.4 and a label showing 4, while 4600 ms shows 5.
                    skipBtn.setText(java.lang.String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)))
                }

                override fun onADDismissed() {
                    if (listener != null) {
                        listener.onDismissed()
                    }
                }

                /**
                 * 广告成功展示时调用
                 */
                override fun onADPresent() {
                    if (listener != null) {
                        listener.onPresent()
                    }
                }

                /**
                 * 广告加载成功回调，拉取到广告后回调该方法
                 *
                 * @param expireTimestamp
                 * 广告的过期时间戳
                 */
                override fun onADLoaded(expireTimestamp: Long) {
                    if (listener != null) {
                        listener.onLoaded()
                    }
                }

                override fun onADExposure() {
                }

                /**
                 * 广告加载失败回调
                 *
                 * @param error
                 * 广告流程错误对象，包括错误码和错误信息
                 */
                override fun onNoAD(error: AdError?) {
                    Log.e(
                        "TX",
                        "NOAD:" + error?.errorMsg
                    )
                    if (listener != null) {
                        // With a null error neither value throws: errorCode.toString() yields the
                        // text "null", and the message is passed on as null.
                        listener.onFailed(
                            error?.errorCode.toString(),
                            error?.errorMsg
                        )
                    }
                }
            }, 5000
        )
        splashAD.fetchAndShowIn(view)
    }
}
