package app.paging.sources;

import com.vfame.android.MainApplication;
import com.vfame.android.data.models.Hashtag;

import java.util.List;

import app.paging.sources.api.ContentService;

/** One hashtag search: data gets the hashtags matching the query once the server answers. */
public class SearchResultItem {
    public final d.r.t<List<Hashtag>> data = new d.r.t<>();

    public SearchResultItem(String query) {
        ServerLoad.run(MainApplication.services.a(ContentService.class).getHashtags(query), new d.r.t<>(), data::j);
    }
}
