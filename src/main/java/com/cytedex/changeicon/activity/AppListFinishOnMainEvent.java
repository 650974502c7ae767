/*
 * Event-bus callback that finishes the app list activity whenever a BitmapEvent is delivered,
 * ignoring the bitmap the event carries.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.BitmapEvent;

class AppListFinishOnMainEvent implements RxBus.Callback<BitmapEvent> {
    final AppListActivity activity;

    AppListFinishOnMainEvent(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BitmapEvent event) {
        this.activity.finish();
    }
}
