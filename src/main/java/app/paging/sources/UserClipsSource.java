/*
 * Pages one profile tab: every page request carries the fixed user id and tab, e.g. tab 1 with
 * page 2 asks for the second page of liked clips.
 */
package app.paging.sources;

import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** Pages of one clip tab of a profile (see ContentService.getUserClips). */
public class UserClipsSource extends PagedSource<Clip> {
    final int userId;
    final int tab;

    public UserClipsSource(int userId, int tab) {
        this.userId = userId;
        this.tab = tab;
    }

    @Override
    Call<Wrappers.Paginated<Clip>> page(ContentService api, int page) {
        return api.getUserClips(userId, tab, page);
    }
}
