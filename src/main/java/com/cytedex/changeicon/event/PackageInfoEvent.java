/*
 * Wraps one PackageInfo, set at construction, in a BusEvent so subscribers on the bus can read it
 * through getPackageInfo.
 */
package com.cytedex.changeicon.event;

import android.content.pm.PackageInfo;

public class PackageInfoEvent extends com.cytedex.changeicon.base.blankj.BusEvent {


    PackageInfo packageInfo;


    public PackageInfoEvent(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }


    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

}
