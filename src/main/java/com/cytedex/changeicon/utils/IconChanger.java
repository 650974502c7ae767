package com.cytedex.changeicon.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.cytedex.changeicon.activity.ShortCutActivity;

import java.util.UUID;

/**
 * Asks the launcher to pin a shortcut with a new icon and name that opens the given app through
 * ShortCutActivity.
 */
public class IconChanger {
    private static final IconChanger INSTANCE = new IconChanger();

    public static IconChanger getInstance() {
        return INSTANCE;
    }

    /**
     * False where the launcher can't pin shortcuts; otherwise the result of the pin request.
     */
    public boolean createShortcut(Activity activity, PackageInfo info, Bitmap icon, String name) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return false;
        }
        Intent intent = new Intent(activity, ShortCutActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("package_name", info.packageName);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, UUID.randomUUID().toString())
                .setShortLabel(name)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
