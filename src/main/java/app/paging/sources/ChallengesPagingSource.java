/*
 * Loads Discover's clip sections page by page and, alongside the first page, the challenge list.
 * Both requests go through ServerLoad.run, but only the sections requests are given state, so the
 * challenges request cannot change it. The challenges LiveData belongs to the Factory and is
 * handed to every source it makes, so observers keep one object while each refresh fetches fresh
 * challenges.
 */
package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Challenge;
import com.vfame.android.data.models.ClipSection;

import java.util.List;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

/** Discover's clip sections; the first load fetches the challenges too, so a new source refreshes both. */
public class ChallengesPagingSource extends PageKeyedDataSource<Integer, ClipSection> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    public final MutableLiveData<List<Challenge>> challenges;
    final ContentService service = MainApplication.services.create(ContentService.class);

    public ChallengesPagingSource(MutableLiveData<List<Challenge>> challenges) {
        this.challenges = challenges;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, ClipSection> callback) {
        // The challenges request gets a throwaway state LiveData and posts its result into the
        // shared challenges.
        ServerLoad.run(service.getChallenges(), new MutableLiveData<>(), challenges::postValue);
        // Sections start at page 1 with no previous key; the next key is 2.
        ServerLoad.run(service.getSections(1), state, data -> callback.onResult(data, null, 2));
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, ClipSection> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, ClipSection> callback) {
        // Key 3 loads page 3 and sets 4 as the next key.
        ServerLoad.run(service.getSections(params.key), state, data -> callback.onResult(data, params.key + 1));
    }

    public static class Factory extends DataSource.Factory<Integer, ClipSection> {
        public final MutableLiveData<ChallengesPagingSource> liveData = new MutableLiveData<>();
        /** Shared by every source, so its observers carry on across refreshes. */
        public final MutableLiveData<List<Challenge>> challenges = new MutableLiveData<>();

        @Override
        public DataSource<Integer, ClipSection> create() {
            ChallengesPagingSource s = new ChallengesPagingSource(challenges);
            // postValue delivers on the main thread later, so observers may see the new source
            // after paging has begun using it.
            liveData.postValue(s);
            return s;
        }
    }
}
