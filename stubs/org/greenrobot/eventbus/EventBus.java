// Stand-in for greenrobot EventBus: calls the @Subscribe methods of registered subscribers.
package org.greenrobot.eventbus;

import android.os.*;
import android.util.Log;

import java.lang.reflect.*;
import java.util.*;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods())
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                methods.add(method);
        // Registering again replaces the earlier entry and needs no @Subscribe method, where
        // EventBus throws in both cases.
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean hasSubscriberForEvent(Class<?> eventClass) {
        for (List<Method> methods : subscribers.values())
            for (Method method : methods)
                if (method.getParameterTypes()[0].isAssignableFrom(eventClass))
                    return true;
        return false;
    }

    /**
     * With no matching subscriber the event is dropped, where EventBus posts a NoSubscriberEvent.
     */
    public void post(Object event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(subscribers);
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        snapshot.forEach((subscriber, methods) -> {
            for (Method method : methods) {
                if (!method.getParameterTypes()[0].isInstance(event))
                    continue;
                if (method.getAnnotation(Subscribe.class).threadMode() == ThreadMode.MAIN && !onMain)
                    new Handler(Looper.getMainLooper()).post(() -> invoke(subscriber, method, event));
                else
                    invoke(subscriber, method, event);
            }
        });
    }

    // As in the library, a subscriber's exception is logged and the others still run.
    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e("EventBus", "Could not dispatch event " + event.getClass() + " to " + subscriber, e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
