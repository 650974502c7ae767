/*
 * Trampoline activity started with a "package_name" extra. It launches that package's entry
 * activity, shows a short toast if the launch fails, and closes itself at once. It also reports
 * pause and resume to UMPostUtils.
 */
package com.cytedex.changeicon.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.dotools.umlibrary.UMPostUtils;

public class ShortCutActivity extends Activity {
    String packageName;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.packageName = getIntent().getStringExtra("package_name");
        try {
            // Any exception from resolving or starting the launch intent is caught and answered
            // with the toast.
            startActivity(getPackageManager().getLaunchIntentForPackage(this.packageName));
        } catch (Exception e) {
            ToastUtils.showShort("没有安装");
        }
        // finish runs on both the success and failure paths, so this activity never stays on
        // screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }
}
