package com.cytedex.changeicon.base.blankj;

import com.blankj.rxbus.RxBus;

/**
 * The app's one event bus, handing every call on to the shared RxBus.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, RxBus.Callback<T> callback) {
        RxBus.getDefault().subscribe(subscriber, callback);
    }

    public void post(BusEvent event) {
        RxBus.getDefault().post(event);
    }

    public void unregister(Object subscriber) {
        RxBus.getDefault().unregister(subscriber);
    }
}
