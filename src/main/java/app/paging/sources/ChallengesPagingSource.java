package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Challenge;
import com.vfame.android.data.models.ClipSection;

import java.util.List;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import androidx.lifecycle.MutableLiveData;

/** Discover's clip sections; the first load fetches the challenges too, so a new source refreshes both. */
public class ChallengesPagingSource extends d.y.h_2<Integer, ClipSection> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    public final MutableLiveData<List<Challenge>> challenges;
    final ContentService service = MainApplication.services.create(ContentService.class);

    public ChallengesPagingSource(MutableLiveData<List<Challenge>> challenges) {
        this.challenges = challenges;
    }

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, ClipSection> callback) {
        ServerLoad.run(service.getChallenges(), new MutableLiveData<>(), challenges::postValue);
        ServerLoad.run(service.getSections(1), state, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, ClipSection> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, ClipSection> callback) {
        ServerLoad.run(service.getSections(params.a), state, data -> callback.a(data, params.a + 1));
    }

    public static class Factory extends d.y.e_2.a<Integer, ClipSection> {
        public final MutableLiveData<ChallengesPagingSource> liveData = new MutableLiveData<>();
        /** Shared by every source, so its observers carry on across refreshes. */
        public final MutableLiveData<List<Challenge>> challenges = new MutableLiveData<>();

        @Override
        public d.y.e_2<Integer, ClipSection> a() {
            ChallengesPagingSource s = new ChallengesPagingSource(challenges);
            liveData.postValue(s);
            return s;
        }
    }
}
