// Stand-in for greenrobot EventBus under its obfuscated name q.b.a.c_2 (b = getDefault, h = post): calls @Subscribe methods by event type.
package q.b.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    // Subscriber -> its public @Subscribe methods.
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static c_2 b() {
        return EventBus.getDefault();
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods())
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                methods.add(method);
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

    /** Calls each subscriber method whose parameter accepts event, on its thread mode. */
    public void post(Object event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            snapshot = new LinkedHashMap<>(subscribers);
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event))
                    continue;
                Object subscriber = entry.getKey();
                if (method.getAnnotation(Subscribe.class).threadMode() == ThreadMode.MAIN && !onMain)
                    new Handler(Looper.getMainLooper()).post(() -> invoke(subscriber, method, event));
                else
                    invoke(subscriber, method, event);
            }
        }
    }

    public void h(Object event) {
        post(event);
    }

    // Like the library's default, a subscriber's exception is logged and the others still run.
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
