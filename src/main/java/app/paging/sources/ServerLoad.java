/*
 * Turns one asynchronous Retrofit call for a wrapped collection into load-state updates plus a
 * callback that gets the unwrapped list. Callers observe the state holder they pass in;
 * SearchResultItem passes a fresh one that nobody keeps and uses only the list.
 */
package app.paging.sources;

import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.function.Consumer;

import app.core.data.state.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/** Runs one request for a list: state LOADING, then LOADED with the list handed on, or ERROR. */
public final class ServerLoad {
    public static <T, W extends Wrappers.Collection<T>> void run(Call<W> call, MutableLiveData<LoadState> state, Consumer<List<T>> done) {
        state.postValue(LoadState.LOADING);
        call.enqueue(new Callback<W>() {
            @Override
            public void onResponse(Call<W> c, Response<W> response) {
                if (response.isSuccessful()) {
                    // done runs before LOADED is posted, so the list is handed on before the state
                    // changes.
                    done.accept(response.body().data);
                    state.postValue(LoadState.LOADED);
                } else state.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<W> c, Throwable t) {
                // A network failure ends in ERROR just like a non-success response, and neither
                // passes any detail on.
                state.postValue(LoadState.ERROR);
            }
        });
    }
}
