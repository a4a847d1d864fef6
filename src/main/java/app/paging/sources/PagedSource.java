package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;

/** Pages 1, 2, ... of a list the API serves; loadState (also named data) follows each request. */
public abstract class PagedSource<T> extends d.y.h_2<Integer, T> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE), data = loadState;

    abstract Call<Wrappers.Paginated<T>> page(ContentService api, int page);

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, T> callback) {
        load(1, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, T> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, T> callback) {
        load(params.a, data -> callback.a(data, params.a + 1));
    }

    void load(int page, Consumer<List<T>> done) {
        ServerLoad.run(page(MainApplication.services.create(ContentService.class), page), loadState, done);
    }
}
