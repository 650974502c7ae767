// Plain stand-in for the maker's privacy consent dialog, which no registry serves: agree or
// disagree, nothing more.
package com.dotools.privacy;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A dialog that asks the user to accept the privacy policy and user agreement; not cancelable.
 */
public class PrivacyDialog {

    private final Activity activity;
    private Listener listener;

    public PrivacyDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策与用户协议")
                .setMessage("使用本应用前，请阅读并同意隐私政策与用户协议。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onDisagree();
                })
                .show();
    }

    /** Told which button the user pressed. */
    public interface Listener {
        void onAgree();

        void onDisagree();
    }
}
