/*
 * Scans every installed package on the calling thread and keeps each one whose application flags
 * lack FLAG_SYSTEM. It passes the result to the activity in the package manager's order.
 */
package com.cytedex.changeicon.present;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.cytedex.changeicon.activity.AppListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed user apps (system apps left out) for AppListActivity.
 */
public class AppListPresenter {

    public void loadUserApps(AppListActivity activity) {
        List<PackageInfo> apps = new ArrayList<>();
        for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
            // Updated system apps keep FLAG_SYSTEM as well, so they are left out too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        activity.showApps(apps);
    }
}
