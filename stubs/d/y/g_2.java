// Stand-in for androidx LivePagedListBuilder (obfuscated): b = LiveData of a d.y.j_2 per source.
package d.y;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public class g_2 {
    public final MutableLiveData b = new MutableLiveData<>();
    private final e_2.a<?, ?> factory;
    private final PagedList.Config config;

    // Loads go through the sources' own async calls and land on main: the executors go unused.
    public g_2(Executor fetchExecutor, Object initialKey, e_2.a<?, ?> factory, PagedList.Config config,
               Executor notifyExecutor, Executor fetchExecutor2) {
        this.factory = factory;
        this.config = config;
        j_2.onMain(this::create);
    }

    private void create() {
        e_2<?, ?> source = factory.a();
        source.addInvalidatedCallback(() -> j_2.onMain(this::create));
        j_2<?> list = new j_2<>((h_2<?, ?>) source, config);
        list.loadInitial(() -> b.setValue(list));
    }
}
