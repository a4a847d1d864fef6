// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of each step its Lifecycle takes.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
