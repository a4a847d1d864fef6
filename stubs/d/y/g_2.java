// Stand-in for androidx.paging LivePagedListBuilder's LiveData (obfuscated d.y.g_2): b publishes a d.y.j_2 per source.
package d.y;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

// Loads run through the sources' own asynchronous calls and land on the main thread, so the executors go unused.
public class g_2 {
    /** The LiveData of the current PagedList (a d.y.j_2). */
    public final LiveData b;
    private final MutableLiveData<PagedList<?>> live = new MutableLiveData<>();
    private final e_2.a<?, ?> factory;
    private final PagedList.Config config;

    public g_2(Executor fetchExecutor, Object initialKey, e_2.a<?, ?> factory, PagedList.Config config,
               Executor notifyExecutor, Executor fetchExecutor2) {
        this.factory = factory;
        this.config = config;
        b = live;
        j_2.onMain(this::create);
    }

    /** A new source from the factory; its list is published once the first page is in. */
    private void create() {
        e_2<?, ?> source = factory.a();
        source.addInvalidatedCallback(() -> j_2.onMain(this::create));
        j_2<?> list = new j_2<>((h_2<?, ?>) source, config);
        list.loadInitial(() -> live.setValue(list));
    }
}
