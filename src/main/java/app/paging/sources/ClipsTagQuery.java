package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Wrappers;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/** Pages of the song catalogue whose title or artist contains the query (all songs for none). */
public class ClipsTagQuery extends d.y.h_2<Integer, Song> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    public final String query;

    public ClipsTagQuery(String query) {
        this.query = query;
    }

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, Song> callback) {
        load(1, new d.y.h_2.a<Integer, Song>() {
            @Override
            public void a(java.util.List<Song> data, Integer next) {
                callback.a(data, null, next);
            }
        });
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Song> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Song> callback) {
        load(params.a, callback);
    }

    private void load(int page, d.y.h_2.a<Integer, Song> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.services.create(ContentService.class).getSongs(query, page).enqueue(new Callback<Wrappers.Paginated<Song>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Song>> call, Response<Wrappers.Paginated<Song>> response) {
                if (response.isSuccessful()) {
                    callback.a(response.body().data, page + 1);
                    loadState.postValue(LoadState.LOADED);
                } else loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Song>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /** Makes each new source with the query held at that moment, and publishes it. */
    public static class Factory extends d.y.e_2.a<Integer, Song> {
        public final MutableLiveData<ClipsTagQuery> sourceLiveData = new MutableLiveData<>();
        public String query;

        @Override
        public d.y.e_2<Integer, Song> a() {
            ClipsTagQuery source = new ClipsTagQuery(query);
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
