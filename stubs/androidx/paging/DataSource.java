// Stand-in for androidx.paging DataSource (paging 2.x): a source of pages that can be invalidated once.
package androidx.paging;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSource<K, V> {
    private final List<InvalidatedCallback> callbacks = new ArrayList<>();
    private volatile boolean invalid;

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    /** Marks the source invalid and tells its callbacks (the list builder then asks for a new source). */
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
