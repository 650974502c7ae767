/*
 * Handles a PackageInfoEvent from the bus: stores the event's package on the fragment, then loads
 * that app's icon and label through the package manager into the fragment's views.
 */
package com.cytedex.changeicon.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.PackageInfoEvent;

/**
 * Shows the picked app's icon and label on Home and keeps it as the shortcut's target.
 */
class PackageInfoCallback implements RxBus.Callback<PackageInfoEvent> {
    final HomeFragment fragment;

    PackageInfoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(PackageInfoEvent event) {
        PackageInfo info = event.getPackageInfo();
        // fragment.context is set when the fragment attaches, so an event that arrives earlier
        // finds it null.
        PackageManager manager = fragment.context.getPackageManager();
        fragment.selectedPackage = info;
        fragment.appIcon.setImageDrawable(info.applicationInfo.loadIcon(manager));
        fragment.appName.setText(info.applicationInfo.loadLabel(manager));
    }
}
