// Stand-in for androidx LivePagedListBuilder: a LiveData of a PagedList per source; a new source when one is invalidated.
package androidx.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    // Loads go through the sources' own async calls and land on main.
    public LiveData<PagedList<Value>> build() {
        MutableLiveData<PagedList<Value>> data = new MutableLiveData<>();
        // Builds at once; the real LiveData starts only when active.
        PagedList.onMain(() -> create(data));
        return data;
    }

    private void create(MutableLiveData<PagedList<Value>> data) {
        DataSource<Key, Value> source = factory.create();
        source.addInvalidatedCallback(() -> PagedList.onMain(() -> create(data)));
        PagedList<Value> list = new PagedList<>((PageKeyedDataSource<Key, Value>) source, config);
        list.loadInitial(() -> data.setValue(list));
    }
}
