/*
 * Feeds the player clips either from a server feed, paged through PagedSource, or from a list
 * given up front that is served as a single page. A non-null list wins: loadInitial serves it with
 * no next key, so no further page is asked for. The Factory keeps both values and passes them to
 * every source it makes.
 */
package app.paging.sources;

import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.Wrappers;

import java.util.List;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import lib.common.Storage;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

/**
 * The clips of the player: a feed's pages from the server, or a list of clips already at hand
 * (one page).
 */
public class PlayerSliderPagingSource extends FeedItem {
    /**
     * Pages of 15, prefetched 5 items ahead, no placeholders, 15 items loaded first, and no upper
     * size, so loaded pages are not dropped.
     */
    public static final PagedList.Config CONFIG = new PagedList.Config(15, 5, false, 15, Integer.MAX_VALUE);

    public final String feed;
    public final List<Clip> clips;

    public PlayerSliderPagingSource(String feed, List<Clip> clips) {
        this.feed = feed;
        this.clips = clips;
    }

    @Override
    Call<Wrappers.Paginated<Clip>> page(ContentService api, int page) {
        // The stored language preference, null when none is saved, is read again at each request.
        return api.getClips(feed, Storage.getString("preferred_languages", null), page);
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Clip> callback) {
        if (clips != null) {
            // Null previous and next keys end the list after these clips; LOADED is posted by hand
            // since no request runs.
            callback.onResult(clips, null, null);
            loadState.postValue(LoadState.LOADED);
        } else {
            super.loadInitial(params, callback);
        }
    }

    public static class Factory extends DataSource.Factory<Integer, Clip> {
        public final MutableLiveData<PlayerSliderPagingSource> liveData = new MutableLiveData<>();
        public final String feed;
        public final List<Clip> clips;

        public Factory(String feed, List<Clip> clips) {
            this.feed = feed;
            this.clips = clips;
        }

        @Override
        public DataSource<Integer, Clip> create() {
            PlayerSliderPagingSource source = new PlayerSliderPagingSource(feed, clips);
            liveData.postValue(source);
            return source;
        }
    }
}
