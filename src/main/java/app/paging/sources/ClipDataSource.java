/*
 * Pages clips found by hashtag and section filters through PagedSource, which handles keys and
 * load state; this class only names the findClips request. The Factory holds the two filter lists
 * and gives each new source the same ones.
 */
package app.paging.sources;

import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.Wrappers;

import java.util.List;

import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/** The clips under any of the hashtags or in any of the sections (every clip when both are null). */
public class ClipDataSource extends PagedSource<Clip> {
    final List<String> hashtags;
    final List<Integer> sections;

    public ClipDataSource(List<String> hashtags, List<Integer> sections) {
        this.hashtags = hashtags;
        this.sections = sections;
    }

    @Override
    Call<Wrappers.Paginated<Clip>> page(ContentService api, int page) {
        // Both lists go to the request as given, null included, together with the 1-based page
        // number.
        return api.findClips(hashtags, sections, page);
    }

    public static class Factory extends DataSource.Factory<Integer, Clip> {
        public final MutableLiveData<ClipDataSource> sourceLiveData = new MutableLiveData<>();
        final List<String> hashtags;
        final List<Integer> sections;

        public Factory(List<String> hashtags, List<Integer> sections) {
            this.hashtags = hashtags;
            this.sections = sections;
        }

        @Override
        public DataSource<Integer, Clip> create() {
            ClipDataSource s = new ClipDataSource(hashtags, sections);
            // Posted rather than set, so create works off the main thread too; quick repeats leave
            // only the newest source in sourceLiveData.
            sourceLiveData.postValue(s);
            return s;
        }
    }
}
