// Stand-in for androidx LiveData: tells active observers (owner STARTED) on the main thread.
package androidx.lifecycle;

import android.os.*;

import java.util.*;

public abstract class LiveData<T> {
    private volatile Object data;
    private int version = -1;
    private final List<ObserverWrapper> wrappers = new ArrayList<>();

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
            add(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        add(null, observer);
    }

    private void add(LifecycleOwner owner, Observer<? super T> observer) {
        // The same observer added again is silently ignored here, even with another owner, where
        // androidx throws IllegalArgumentException.
        if (find(observer) != null)
            return;
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        wrappers.add(wrapper);
        if (owner != null)
            owner.getLifecycle().addObserver(wrapper);
        wrapper.setActive(wrapper.shouldBeActive());
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper wrapper = find(observer);
        if (wrapper == null)
            return;
        wrappers.remove(wrapper);
        if (wrapper.owner != null)
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        wrapper.setActive(false);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) data;
    }

    protected void setValue(T value) {
        // Off the main thread the value is posted instead, unlike androidx, where setValue throws
        // IllegalStateException on a background thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        data = value;
        version++;
        for (ObserverWrapper wrapper : new ArrayList<>(wrappers))
            if (wrappers.contains(wrapper))
                wrapper.dispatch();
    }

    protected void postValue(T value) {
        // Each post runs its own setValue here, unlike androidx, which coalesces posts made before
        // the main thread runs so that only the latest value is delivered.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private ObserverWrapper find(Observer<? super T> observer) {
        for (ObserverWrapper wrapper : wrappers)
            if (wrapper.observer == observer)
                return wrapper;
        return null;
    }

    private final class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                removeObserver(observer);
            else
                setActive(shouldBeActive());
        }

        void setActive(boolean newActive) {
            active = newActive;
            if (active)
                dispatch();
        }

        @SuppressWarnings("unchecked")
        void dispatch() {
            if (active && !shouldBeActive())
                active = false;
            if (!active || lastVersion >= version)
                return;
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
