/*
 * Narrows UsersSource to the followers request: the userId from UsersSource and the page number
 * from PagedSource's keys go to getFollowers.
 */
package app.paging.sources;

import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** Pages of a user's followers. */
public class FollowersSource extends UsersSource {
    public FollowersSource(int userId) {
        super(userId);
    }

    @Override
    Call<Wrappers.Paginated<User>> page(ContentService api, int page) {
        return api.getFollowers(userId, page);
    }
}
