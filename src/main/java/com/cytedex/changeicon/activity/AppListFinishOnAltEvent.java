/*
 * Event-bus callback that closes the app list activity as soon as a PackageInfoEvent arrives; only
 * the arrival matters, and the event's content is not read.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.PackageInfoEvent;

class AppListFinishOnAltEvent implements RxBus.Callback<PackageInfoEvent> {
    final AppListActivity activity;

    AppListFinishOnAltEvent(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(PackageInfoEvent event) {
        this.activity.finish();
    }
}
