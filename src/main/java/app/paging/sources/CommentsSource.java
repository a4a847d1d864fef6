/*
 * Pages one clip's comments through PagedSource, which keeps the keys and load state; this class
 * only names the getComments request for its clipId. The Factory makes a source for the same clip
 * on each create and publishes it in controller.
 */
package app.paging.sources;

import com.vfame.android.data.models.Comment;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/** Pages of one clip's comments, newest first. */
public class CommentsSource extends PagedSource<Comment> {
    public final int clipId;

    public CommentsSource(int clipId) {
        this.clipId = clipId;
    }

    @Override
    Call<Wrappers.Paginated<Comment>> page(ContentService api, int page) {
        return api.getComments(clipId, page);
    }

    /** Makes the sources of a clip; controller holds the current one. */
    public static class Factory extends DataSource.Factory<Integer, Comment> {
        public final MutableLiveData<CommentsSource> controller = new MutableLiveData<>();
        public final int clipId;

        public Factory(int clipId) {
            this.clipId = clipId;
        }

        @Override
        public DataSource<Integer, Comment> create() {
            CommentsSource source = new CommentsSource(clipId);
            // Posted, so controller ends up holding the newest source once the main thread runs.
            controller.postValue(source);
            return source;
        }
    }
}
