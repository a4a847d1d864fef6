// Stand-in for greenrobot EventBus: the real name of q.b.a.c_2.
package org.greenrobot.eventbus;

public class EventBus extends q.b.a.c_2 {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }
}
