package app.paging.sources;

import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import app.paging.sources.api.ContentService;
import retrofit2.Call;

/** Pages of the users a user follows (FollowersSource: of their followers). */
public class UsersSource extends PagedSource<User> {
    public final int userId;

    public UsersSource(int userId) {
        this.userId = userId;
    }

    @Override
    Call<Wrappers.Paginated<User>> page(ContentService api, int page) {
        // Pages come from getFollowing: the accounts userId follows, numbered from 1.
        return api.getFollowing(userId, page);
    }
}
