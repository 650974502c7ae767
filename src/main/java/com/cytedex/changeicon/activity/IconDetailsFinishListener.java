/*
 * Event-bus callback that finishes the icon details activity when an IconTypeEvent is delivered,
 * without reading the event's contents.
 */
package com.cytedex.changeicon.activity;

import com.blankj.rxbus.RxBus;
import com.cytedex.changeicon.event.IconTypeEvent;

class IconDetailsFinishListener implements RxBus.Callback<IconTypeEvent> {

    final IconDetailsAct activity;

    IconDetailsFinishListener(IconDetailsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(IconTypeEvent event) {
        this.activity.finish();
    }
}
