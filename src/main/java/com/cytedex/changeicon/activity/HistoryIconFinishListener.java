/*
 * Event-bus callback that finishes the history icon activity whenever a BitmapEvent is delivered;
 * the event's bitmap itself is not read here.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.BitmapEvent;

class HistoryIconFinishListener implements RxBus.Callback<BitmapEvent> {
    final HistoryIconActivity activity;

    HistoryIconFinishListener(HistoryIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(BitmapEvent event) {
        this.activity.finish();
    }
}
