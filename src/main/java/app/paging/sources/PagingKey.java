package app.paging.sources;

import java.util.function.Supplier;

import app.core.data.state.LoadState;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * A source of one endpoint's numbered pages (1, 2, ...); key is its loadState. Subclasses name the
 * endpoint.
 */
public abstract class PagingKey<V> extends PagedSource<V> {
    /**
     * Not a page key: key is the same object as loadState.
     */
    public final MutableLiveData<LoadState> key = loadState;

    /** Makes a fresh source on each call; sourceLiveData holds the newest. */
    public static class Factory<V> extends DataSource.Factory<Integer, V> {
        public final MutableLiveData<PagingKey<V>> sourceLiveData = new MutableLiveData<>();
        private final Supplier<PagingKey<V>> maker;

        public Factory(Supplier<PagingKey<V>> maker) {
            this.maker = maker;
        }

        @Override
        public DataSource<Integer, V> create() {
            // The supplier must give a new source every time, because an invalidated source cannot
            // be reused.
            PagingKey<V> source = maker.get();
            sourceLiveData.setValue(source);
            return source;
        }
    }
}
