package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Hashtag;

import java.util.List;

import app.paging.sources.api.ContentService;
import androidx.lifecycle.MutableLiveData;

/** One hashtag search: data gets the hashtags matching the query once the server answers. */
public class SearchResultItem {
    public final MutableLiveData<List<Hashtag>> data = new MutableLiveData<>();

    public SearchResultItem(String query) {
        // The load state goes to a LiveData nobody keeps, so a failed search simply leaves data
        // without a value.
        ServerLoad.run(MainApplication.services.create(ContentService.class).getHashtags(query), new MutableLiveData<>(), data::postValue);
    }
}
