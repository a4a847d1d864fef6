// Stand-in for androidx PageKeyedDataSource: pages that each name the key of the next.
package androidx.paging;

import java.util.List;

public abstract class PageKeyedDataSource<Key, Value> extends DataSource<Key, Value> {
    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback);

    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    /**
     * Carries no requestedLoadSize or placeholdersEnabled here, and LoadParams lacks
     * requestedLoadSize, unlike androidx.
     */
    public static class LoadInitialParams<Key> {
    }

    public static class LoadParams<Key> {
        public final Key key;

        public LoadParams(Key key) {
            this.key = key;
        }
    }

    public abstract static class LoadInitialCallback<Key, Value> {
        public abstract void onResult(List<Value> data, Key previousPageKey, Key nextPageKey);
    }

    public abstract static class LoadCallback<Key, Value> {
        public abstract void onResult(List<Value> data, Key adjacentPageKey);
    }
}
