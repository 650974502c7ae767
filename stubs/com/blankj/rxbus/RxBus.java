// Small working replacement for the RxBus library, which no registry serves: a synchronous event
// bus keyed by event type, delivering on the main thread.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Event bus: callbacks subscribe for the event type of their {@link Callback} and receive every
 * posted event of that type, on the main thread, in subscription order.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, eventType(callback.getClass()), callback));
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        List<Subscription> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscriptions);
        }
        for (Subscription s : copy) {
            if (s.type.isInstance(event)) {
                ((Callback<Object>) s.callback).onEvent(event);
            }
        }
    }

    /** The X of the Callback&lt;X&gt; that the class (or a superclass) implements. */
    private static Class<?> eventType(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return Object.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Class<?> type;
        final Callback<?> callback;

        Subscription(Object subscriber, Class<?> type, Callback<?> callback) {
            this.subscriber = subscriber;
            this.type = type;
            this.callback = callback;
        }
    }

    /** Receives the events of type T. */
    public interface Callback<T> {
        void onEvent(T t);
    }
}
