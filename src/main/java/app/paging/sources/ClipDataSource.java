package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Clip;

import java.util.List;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;

/** The clips under any of the hashtags or in any of the sections (every clip when both are null). */
public class ClipDataSource extends d.y.h_2<Integer, Clip> {
    public final d.r.t<LoadState> loadState = new d.r.t<>(LoadState.IDLE);
    final List<String> hashtags;
    final List<Integer> sections;

    public ClipDataSource(List<String> hashtags, List<Integer> sections) {
        this.hashtags = hashtags;
        this.sections = sections;
    }

    private void load(int page, java.util.function.Consumer<List<Clip>> done) {
        ServerLoad.run(MainApplication.services.a(ContentService.class).findClips(hashtags, sections, page), loadState, done);
    }

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, Clip> callback) {
        load(1, data -> callback.a(data, null, 2));
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Clip> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Clip> callback) {
        load(params.a, data -> callback.a(data, params.a + 1));
    }

    public static class Factory extends d.y.e_2.a<Integer, Clip> {
        public final d.r.t<ClipDataSource> sourceLiveData = new d.r.t<>();
        final List<String> hashtags;
        final List<Integer> sections;

        public Factory(List<String> hashtags, List<Integer> sections) {
            this.hashtags = hashtags;
            this.sections = sections;
        }

        @Override
        public d.y.e_2<Integer, Clip> a() {
            ClipDataSource s = new ClipDataSource(hashtags, sections);
            sourceLiveData.j(s);
            return s;
        }
    }
}
