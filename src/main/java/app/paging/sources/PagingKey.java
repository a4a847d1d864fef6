package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;

/**
 * A source of one endpoint's numbered pages (1, 2, ...); key (also named loadState) follows its
 * loads. Subclasses name the endpoint.
 */
public abstract class PagingKey<V> extends d.y.h_2<Integer, V> {
    public final d.r.t<LoadState> key = new d.r.t<>(LoadState.IDLE);
    public final d.r.t<LoadState> loadState = key;

    protected abstract s.d_2<Wrappers.Paginated<V>> page(ContentService api, int page);

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, V> callback) {
        load(1, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, V> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, V> callback) {
        load(params.a, data -> callback.a(data, params.a + 1));
    }

    private void load(int number, Consumer<List<V>> took) {
        loadState.j(LoadState.LOADING);
        page(MainApplication.services.a(ContentService.class), number).E(new s.f_2<Wrappers.Paginated<V>>() {
            @Override
            public void b(s.d_2<Wrappers.Paginated<V>> call, s.a0<Wrappers.Paginated<V>> response) {
                if (response.a())
                    took.accept(response.b.data);
                loadState.j(response.a() ? LoadState.LOADED : LoadState.ERROR);
            }

            @Override
            public void a(s.d_2<Wrappers.Paginated<V>> call, Throwable t) {
                loadState.j(LoadState.ERROR);
            }
        });
    }

    /** Makes a fresh source on each call; sourceLiveData holds the newest. */
    public static class Factory<V> extends d.y.e_2.a<Integer, V> {
        public final d.r.t<PagingKey<V>> sourceLiveData = new d.r.t<>();
        private final Supplier<PagingKey<V>> maker;

        public Factory(Supplier<PagingKey<V>> maker) {
            this.maker = maker;
        }

        @Override
        public d.y.e_2<Integer, V> a() {
            PagingKey<V> source = maker.get();
            sourceLiveData.l(source);
            return source;
        }
    }
}
