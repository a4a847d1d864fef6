/*
 * Pages one thread's messages through PagedSource, which keeps keys and load state; this class
 * names only the getMessages request for its threadId. Its Factory builds a new source for the
 * same thread on each create and posts it to source.
 */
package app.paging.sources;

import com.vfame.android.data.models.Message;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/** Pages of one thread's messages, newest first. */
public class MessageListHolder extends PagedSource<Message> {
    public final int threadId;

    public MessageListHolder(int threadId) {
        this.threadId = threadId;
    }

    @Override
    Call<Wrappers.Paginated<Message>> page(ContentService api, int page) {
        // Page 1 is the first request; PagedSource hands on each next number.
        return api.getMessages(threadId, page);
    }

    /** Makes the sources of a thread; source holds the current one. */
    public static class Factory extends DataSource.Factory<Integer, Message> {
        public final MutableLiveData<MessageListHolder> source = new MutableLiveData<>();
        public final int threadId;

        public Factory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        public DataSource<Integer, Message> create() {
            MessageListHolder holder = new MessageListHolder(threadId);
            // Posted, not set, so create may run off the main thread.
            source.postValue(holder);
            return holder;
        }
    }
}
