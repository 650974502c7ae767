/*
 * Event-bus callback that finishes the theme icon activity when any BitmapEvent arrives, without
 * using the bitmap.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.BitmapEvent;

class ThemeIconFinishListener implements RxBus.Callback<BitmapEvent> {
    final ThemeIconActivity activity;

    ThemeIconFinishListener(ThemeIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BitmapEvent event) {
        this.activity.finish();
    }
}
