/*
 * Lists users who match the search query in a paged list. The query comes from the activity-wide
 * view model: it seeds this fragment's own view model at creation, and later changes reach
 * SearchQueryObserver. The view model builds both the paged users and the load state from one
 * source factory. The fragment binds rows, an empty text and a loading spinner to them.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;


import app.paging.sources.KeyedUserPagingSource.KeyedUserSourceFactory;
import app.main.ui.paging.DiffCallback;
import app.core.data.state.LoadState;
import app.util.NumberFormatter;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SearchUsersFragment extends Fragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchUsersViewModel viewModel;
    public MainActivity.MainViewModel activityViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares this view model with the activity and its other
        // fragments, so the search query lives in one place.
        activityViewModel = (new ViewModelProvider(requireActivity())).get(MainActivity.MainViewModel.class);

        // Only the query present now reaches the factory, and getValue may return null.
        // ViewModelProvider reuses an existing view model for this fragment, so the factory runs
        // only on first creation, and later queries must come through the observer.
        SearchUsersViewModel.SearchUsersViewModelFactory factory = new SearchUsersViewModel.SearchUsersViewModelFactory(activityViewModel.searchQuery.getValue());
        viewModel = (new ViewModelProvider(this, factory)).get(SearchUsersViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserAdapter adapter = new UserAdapter();
        RecyclerView result = view.findViewById(R.id.users);
        // The UserAdapter is wrapped in c_2 before it is set, but paged lists are still submitted
        // to the UserAdapter directly.
        result.setAdapter(new j.b.a.a.c_2(adapter));
        result.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(result, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Observing with the view lifecycle stops updates when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        viewModel.users.observe(getViewLifecycleOwner(), new EventForwardObserver(adapter));

        TextView statusText = view.findViewById(R.id.empty);
        View spin = view.findViewById(R.id.loading);
        // The empty text and the spinner are driven by the load state.
        viewModel.loadState.observe(getViewLifecycleOwner(), new MessagesLoadingObserver(this, statusText, spin));

        activityViewModel.searchQuery.observe(getViewLifecycleOwner(), new SearchQueryObserver(this));
    }

    public static class SearchUsersViewModel extends ViewModel {
        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> loadState;
        public final KeyedUserSourceFactory sourceFactory;

        public SearchUsersViewModel(String query) {
            super();

            // Pages of 15 with a prefetch distance of 15, placeholders on, a first load of 45
            // items (three pages) and no limit on items kept.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            sourceFactory = new KeyedUserSourceFactory(query);
            // switchMap follows each new value of sourceFactory.source, so after an invalidation
            // loadState reports the replacement source through LoadStateMapper.
            loadState = Transformations.switchMap(sourceFactory.source, LoadStateMapper.INSTANCE);
            // The builder creates its sources from the same factory, so users and loadState follow
            // the same sources.
            users = new LivePagedListBuilder<>(sourceFactory, config).build();
        }

        public static class SearchUsersViewModelFactory implements ViewModelProvider.Factory {
            public final String query;

            public SearchUsersViewModelFactory(String query) {
                this.query = query;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> aClass) {
                // Whatever class is requested, this returns a SearchUsersViewModel built with the
                // stored query.
                return (T) new SearchUsersViewModel(query);
            }
        }
    }

    /**
     * Looks up the item_user views once per holder so binding only sets values.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photo;
        public TextView name;
        public TextView username;
        public TextView followers;
        public ImageView verified;
        public View follow;

        public UserViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            name = itemView.findViewById(R.id.name);
            username = itemView.findViewById(R.id.username);
            followers = itemView.findViewById(R.id.followers);
            verified = itemView.findViewById(R.id.verified);
            follow = itemView.findViewById(R.id.follow);
        }
    }

    public class UserAdapter extends PagedListAdapter {
        public final SearchUsersFragment this$0 = SearchUsersFragment.this;

        public UserAdapter() {
            // Rows are compared by user id through UserIdExtractor.
            super(new DiffCallback<>(UserIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(requireContext()).inflate(R.layout.item_user, parent, false);
            return new UserViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;
            final User user = (User) getItem(position);

            // A null or empty photo falls back to the default avatar; otherwise the photo URI is
            // loaded.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photo.setActualImageResource(R.drawable.default_avatar);
            } else {
                holder.photo.setImageURI(user.photo);
            }

            holder.name.setText(user.name);
            // The char joins the String by concatenation, so username jane shows as @jane.
            holder.username.setText('@' + user.username);
            holder.followers.setText(NumberFormatter.format(user.followersCount));
            holder.verified.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // The follow button is hidden on every row of this list.
            holder.follow.setVisibility(View.GONE);

            // A new listener is made on each bind to capture this row's user, so a recycled holder
            // opens the right profile.
            holder.itemView.setOnClickListener(new UserProfileClickListener(this, user));
        }
    }
}
