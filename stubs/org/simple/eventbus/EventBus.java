// Stand-in for org.simple.eventbus (AndroidEventBus): posts by tag to registered @Subscriber
// methods of one parameter, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Keeps the object only if it (or a superclass) has @Subscriber methods.
     */
    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        if (!methods.isEmpty()) {
            subscribers.put(subscriber, methods);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method m : entry.getValue()) {
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && boxed(m.getParameterTypes()[0]).isInstance(event)) {
                        Object target = entry.getKey();
                        calls.add(() -> deliver(target, m, event));
                    }
                }
            }
        }
        for (Runnable call : calls) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                // Every subscriber runs on the main thread here, while the real bus runs each one
                // on the thread that its @Subscriber mode names, which is the main thread by
                // default.
                new Handler(Looper.getMainLooper()).post(call);
            }
        }
    }

    private void deliver(Object target, Method m, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(target)) {
                return;
            }
        }
        try {
            m.invoke(target, event);
        } catch (Exception e) {
            // A failing subscriber does not break the poster (nor the other subscribers).
            Log.e("EventBus", "subscriber " + m + " failed", e);
        }
    }

    /**
     * int.class → Integer.class and so on (the boxed default value's class); others unchanged.
     */
    private static Class<?> boxed(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }
}
