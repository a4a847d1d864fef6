package app.paging.sources;

import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;

import app.core.data.state.LoadState;

/** Runs one request for a list: state LOADING, then LOADED with the list handed on, or ERROR. */
public final class ServerLoad {
    public static <T, W extends Wrappers.Collection<T>> void run(s.d_2<W> call, d.r.t<LoadState> state, Consumer<List<T>> done) {
        state.j(LoadState.LOADING);
        call.E(new s.f_2<W>() {
            @Override
            public void b(s.d_2<W> c, s.a0<W> response) {
                if (response.a()) {
                    done.accept(response.b.data);
                    state.j(LoadState.LOADED);
                } else state.j(LoadState.ERROR);
            }

            @Override
            public void a(s.d_2<W> c, Throwable t) {
                state.j(LoadState.ERROR);
            }
        });
    }
}
