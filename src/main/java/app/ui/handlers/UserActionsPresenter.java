/*
 * Acts on the user shown in a profile's card: following that user and opening their profile. The
 * session view model is read from the host MainActivity in the constructor. The presenter must
 * therefore be built while the fragment is attached to a MainActivity.
 */
package app.ui.handlers;

import com.vfame.android.MainApplication;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.ProfileFragment;

import app.paging.sources.api.ContentService;

/** The follow button of a profile's user card. */
public class UserActionsPresenter {
    /** What the card shows. */
    public static class Content {
        public final User user;

        Content(User user) {
            this.user = user;
        }
    }

    public final ProfileFragment fragment;
    public final MainActivity.MainViewModel session;
    public final Content content;

    public UserActionsPresenter(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.session = ((MainActivity) fragment.requireActivity()).viewModel;
        this.content = new Content(user);
    }

    /** Follows without waiting for the answer; the card shows it at once. */
    public void follow() {
        User user = content.user;
        // ProfileCallback receives the answer. Meanwhile the same User object is changed in place
        // and set again, so observers redraw at once: a card at 41 followers shows 42 right away.
        MainApplication.retrofit.create(ContentService.class).followUser(user.id).enqueue(new ProfileCallback(fragment));
        user.followed(true);
        user.followersCount++;
        fragment.viewModel.user.setValue(user);
    }

    public void openUser() {
        ((MainActivity) fragment.requireActivity()).showProfile(content.user.id);
    }
}
