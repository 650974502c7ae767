/*
 * Launch screen that gets privacy consent, then permissions, then shows a splash ad, and finally
 * forwards to the guide or the main screen. Consent is stored under the "is_extract_first"
 * preference, and until it is true a PrivacyDialog is shown and nothing else starts. After
 * consent, on API 23 and above the three permissions are requested, and the permission callbacks
 * decide between showing the ad and moving on. Below API 23 the ad is shown directly. The resumed
 * flag links jumpToNext to onResume, so navigation waits until the activity is in the foreground.
 */
package com.cytedex.changeicon.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dotools.privacy.PrivacyDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.news.splashlibrary.view.SplashAd;
import com.vallelia.news.splashlibrary.view.SplashBuilder;
import com.cytedex.changeicon.MainActivity2;
import com.cytedex.changeicon.R;
import com.tools.permissions.library.DOPermissions;
import com.tools.permissions.library.easypermissions.EasyPermissions;

import java.util.List;

public class SplashActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {
    private SplashAd splashAd;
    /**
     * hasPermissions checks all of these together, so a partial grant counts as not granted.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * True while the activity is in the foreground. When jumpToNext is called in the background it
     * sets this flag, so the next onResume performs the deferred jump.
     */
    public boolean resumed = false;

    // Keeps the font scale at its default regardless of the system setting.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Calling getResources here reapplies the default configuration before the superclass
        // handles the change.
        if (configuration.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.container);
        // Every outcome of the ad goes through SplashNavigationCallback to jumpToNext: click,
        // skip, success and failure. The ad is only built here and is shown later by the
        // permission path.
        SplashBuilder builder = new SplashBuilder(this);
        builder.setContainer(frameLayout);
        builder.setChannel("");
        builder.setAppId("YOUR_APP_ID");
        builder.setSlotId("YOUR_SLOT_ID");
        builder.setDebug(false);
        builder.setFullScreen(true);
        builder.setCallback(new SplashNavigationCallback(this));
        this.splashAd = new SplashAd(builder);
        // A missing preference reads as false, so a first launch, or any launch after a refusal,
        // shows the dialog.
        if (!getSharedPreferences("is_extract_first", MODE_PRIVATE).getBoolean("is_extract_first", false)) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setListener(new PrivacyDialog.Listener() {
                @Override
                public void onDisagree() {
                    // Disagreeing only records false. The activity stays on the splash with no ad
                    // or navigation started.
                    SplashActivity.this.getSharedPreferences("is_extract_first", MODE_PRIVATE).edit().putBoolean("is_extract_first", false).commit();
                }

                @Override
                public void onAgree() {
                    SplashActivity.this.getSharedPreferences("is_extract_first", MODE_PRIVATE).edit().putBoolean("is_extract_first", true).commit();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 11 is the request code handed back to the permission callbacks.
                        DOPermissions.getInstance().requestPermissions(SplashActivity.this, "运行程序需要权限", 11, SplashActivity.this.permissions);
                    } else {
                        SplashActivity.this.splashAd.show();
                    }
                    // UMPostUtils is initialised only after consent, both here and on the path for
                    // returning users.
                    UMPostUtils.INSTANCE.init(SplashActivity.this.getApplication());
                    UMPostUtils.INSTANCE.setDebugLog(false);
                }
            });
            privacyDialog.show();
            // Returning here defers permissions, the ad and analytics init until onAgree.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DOPermissions.getInstance().requestPermissions(this, "运行程序需要权限", 11, this.permissions);
        } else {
            this.splashAd.show();
        }
        UMPostUtils.INSTANCE.init(getApplication());
        UMPostUtils.INSTANCE.setDebugLog(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // The back key is ignored on the splash screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded to EasyPermissions, which calls onPermissionsGranted and
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because resumed starts false. Later it is true here only if
        // jumpToNext was called while the activity was paused.
        if (this.resumed) {
            jumpToNext();
        }
        this.resumed = true;
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    // Leaves the splash only while the activity is in the foreground; otherwise marks it to leave on resume.
    final void jumpToNext() {
        if (!this.resumed) {
            this.resumed = true;
            return;
        }
        // A false or absent "isFirstGuild" sends the user to GuildActivity. A true value goes to
        // MainActivity2.
        if (!getSharedPreferences("isFirstGuild", MODE_PRIVATE).getBoolean("isFirstGuild", false)) {
            startActivity(new Intent(this, GuildActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity2.class));
        }
        // finish removes the splash, so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // All permissions are checked again. If they are all held anyway the ad is shown;
        // otherwise the ad is skipped and navigation proceeds.
        if (EasyPermissions.hasPermissions(this, this.permissions)) {
            this.splashAd.show();
        } else {
            jumpToNext();
        }
    }

    // A partial grant also reaches onPermissionsDenied, which moves on; only a full grant shows the ad.
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, this.permissions)) {
            this.splashAd.show();
        }
    }
}
