/*
 * Lists, page by page, the users tied to one user id: their followers, or those they follow when
 * the "following" argument is true. FollowersViewModel builds the paged list once per ViewModel;
 * each time the paging library asks its factory for a data source, the new source is published to
 * a LiveData that the load state switches over, so the empty and loading views follow the current
 * source. Rows are filled by bindUser, and tapping one opens that user's profile.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

import app.main.ui.paging.DiffCallback;
import app.paging.sources.FollowersSource;
import app.paging.sources.UsersSource;
import app.ui.handlers.EmptyStateObserver;
import app.ui.handlers.FollowClickListener;
import app.ui.handlers.FollowersBackClickListener;
import app.ui.handlers.FollowersPagedObserver;
import app.ui.handlers.FollowersStateExtractor;
import app.ui.handlers.UserIdExtractor;
import app.ui.handlers.UsersStateExtractor;
import app.util.NumberFormatter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;

/** A user's followers, or (argument "following") the users they follow; argument "user" is the id. */
public class FollowersFragment extends Fragment {
    /**
     * Fragment-scoped ViewModel; load runs only while it has no list yet.
     */
    public FollowersViewModel listing;

    public static class FollowersViewModel extends ViewModel {
        public LiveData<PagedList<User>> items;
        /**
         * Raw LiveData feeding EmptyStateObserver; its values come from the extractor matching the
         * source kind.
         */
        public LiveData loadState;

        void load(int userId, boolean following) {
            // Receives every source the factory creates, newest last.
            MutableLiveData<UsersSource> sources = new MutableLiveData<>();
            DataSource.Factory<Integer, User> factory = new DataSource.Factory<Integer, User>() {
                @Override
                public DataSource<Integer, User> create() {
                    // following picks a UsersSource; otherwise a FollowersSource, held through the
                    // UsersSource type.
                    UsersSource source = following ? new UsersSource(userId) : new FollowersSource(userId);
                    // Published before returning, so switchMap drops the previous source's state
                    // and follows this one.
                    sources.setValue(source);
                    return source;
                }
            };
            // The extractor must match the source kind chosen in create.
            loadState = Transformations.switchMap(sources, following ? UsersStateExtractor.INSTANCE : FollowersStateExtractor.INSTANCE);
            // Pages of 15, a first load of 15, prefetching 15 ahead, with placeholders and no cap
            // on items kept.
            items = new LivePagedListBuilder<>(factory, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listing = new ViewModelProvider(this).get(FollowersViewModel.class);
        // A recreated fragment finds the list already built and keeps it instead of loading again.
        if (listing.items == null)
            listing.load(requireArguments().getInt("user"), requireArguments().getBoolean("following"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(
                requireArguments().getBoolean("following") ? R.string.following_title : R.string.followers_title);
        view.findViewById(R.id.back).setOnClickListener(new FollowersBackClickListener(this));
        FollowersAdapter adapter = new FollowersAdapter();
        RecyclerView list = view.findViewById(R.id.users);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Both observers use the view lifecycle, so they detach with the view.
        listing.items.observe(getViewLifecycleOwner(), new FollowersPagedObserver(adapter));
        listing.loadState.observe(getViewLifecycleOwner(),
                new EmptyStateObserver(this, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    /** Shows user in an item_user row; its follow button shows when I may follow them. */
    public static void bindUser(View row, User user, boolean loggedIn) {
        SimpleDraweeView photo = row.findViewById(R.id.photo);
        // A null or empty photo shows the default avatar.
        if (TextUtils.isEmpty(user.photo))
            photo.setActualImageResource(R.drawable.default_avatar);
        else
            photo.setImageURI(user.photo);
        ((TextView) row.findViewById(R.id.name)).setText(user.name);
        ((TextView) row.findViewById(R.id.username)).setText("@" + user.username);
        ((TextView) row.findViewById(R.id.followers)).setText(NumberFormatter.format(user.followersCount));
        // The verified badge takes no space when hidden.
        row.findViewById(R.id.verified).setVisibility(user.verified ? View.VISIBLE : View.GONE);
        // Example: logged in, not me and not followed shows it; logged out hides it whatever the
        // other two are.
        row.findViewById(R.id.follow).setVisibility(loggedIn && !user.me && !user.followed() ? View.VISIBLE : View.GONE);
    }

    public class FollowersAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
        /**
         * Exposes the enclosing fragment as a public field.
         */
        public final FollowersFragment this$0 = FollowersFragment.this;

        FollowersAdapter() {
            // Users are diffed by the key UserIdExtractor gives.
            super(new DiffCallback<>(UserIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            User user = getItem(position);
            MainActivity activity = (MainActivity) requireActivity();
            // The login state is read on every bind, so a row bound after login reflects it.
            bindUser(holder.itemView, user, activity.viewModel.isLoggedIn());
            // The follow listener gets the adapter and the user now bound to this row.
            holder.itemView.findViewById(R.id.follow).setOnClickListener(new FollowClickListener(this, user));
            // A row tap opens that user's profile by id.
            holder.itemView.setOnClickListener(v -> activity.showProfile(user.id));
        }
    }
}
