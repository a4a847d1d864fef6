// Stand-in for androidx.paging DataSource (2.x): can be invalidated once.
package androidx.paging;

import java.util.*;

public abstract class DataSource<K, V> {
    private final List<InvalidatedCallback> callbacks = new ArrayList<>();
    private volatile boolean invalid;

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }

    public void invalidate() {
        if (invalid)
            return;
        invalid = true;
        for (InvalidatedCallback callback : new ArrayList<>(callbacks))
            callback.onInvalidated();
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void addInvalidatedCallback(InvalidatedCallback callback) {
        callbacks.add(callback);
    }
}
