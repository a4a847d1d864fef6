/*
 * Shows a user's profile header above four tabs of that user's clips. refresh picks the request
 * from the arguments and hands the reply to ProfileLoadCallback, while the view model's loadState
 * drives the spinner, the retry button and the header's visibility. When the user LiveData gets a
 * value, show fills the header and notifies ClipPages. Each bound page asks the view model for
 * that tab's paged clips, which are built on first use from the loaded user's id. The view model
 * holds the user, the per-tab LiveData and the latest data source of each tab across view
 * recreation.
 */
package com.vfame.android.fragments;

import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.SuggestionsActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.UserClipsSource;
import app.paging.sources.api.ContentService;
import app.ui.handlers.*;
import app.util.NumberFormatter;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A profile: argument "user" (an id) or "username", else my own. The header loads from the server;
 * the four tabs page through that user's clips once it has loaded.
 */
public class ProfileFragment extends Fragment {
    public ProfileViewModel viewModel;
    public ClipPages pager;

    public static class ProfileViewModel extends ViewModel {
        public final MutableLiveData<User> user = new MutableLiveData<>();
        /** The same data as user. */
        public final MutableLiveData<User> userLive = user;
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        /**
         * The newest UserClipsSource of each tab (index 0 to 3), filled by the factory in clips();
         * refresh(true) invalidates them.
         */
        final UserClipsSource[] sources = new UserClipsSource[4];
        /**
         * Cache of each tab's paged list, so rebinding a page reuses the list instead of starting
         * a new one.
         */
        final LiveData[] clips = new LiveData[4];

        /** The clips of a tab of the loaded user, made on first use. */
        LiveData clips(int tab) {
            // Precondition: a user must be loaded, or getValue() is null and this throws. The id
            // is read when the tab's list is first built, and the cached list keeps that id
            // afterwards.
            int userId = user.getValue().id;
            if (clips[tab] == null)
                clips[tab] = new LivePagedListBuilder<>(new DataSource.Factory<Integer, Clip>() {
                    @Override
                    public DataSource<Integer, Clip> create() {
                        // Runs for the first load and again after each invalidate, so sources[tab]
                        // always holds the source that is currently feeding the list.
                        return sources[tab] = new UserClipsSource(userId, tab);
                    }
                }, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
            return clips[tab];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the user and the clip lists outlive a recreated view for as
        // long as the fragment stays.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(new MainActivityOpenClickListener(this));
        view.findViewById(R.id.username).setOnClickListener(new ProfileUserClickListener(this));
        view.findViewById(R.id.menu).setOnClickListener(new ProfileMenuClickListener(this));
        view.findViewById(R.id.refresh).setOnClickListener(new ProfileRefreshClickListener(this));
        view.findViewById(R.id.photo).setOnClickListener(new ShareProfileClickListener(this));
        // My QR code and the scanner are on the main sheet.
        view.findViewById(R.id.qr).setOnClickListener(v ->
                BottomSheetBehavior.from(requireActivity().findViewById(R.id.main_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED));
        view.findViewById(R.id.suggestions).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SuggestionsActivity.class)));
        view.findViewById(R.id.followers).setOnClickListener(v -> showUsers(false));
        view.findViewById(R.id.following).setOnClickListener(v -> showUsers(true));

        pager = new ClipPages();
        // A view recreated with a user already held shows its tabs at once; otherwise there are no
        // pages until loading is cleared.
        pager.loading = viewModel.user.getValue() == null;
        ViewPager2 pages = view.findViewById(R.id.clip_pages);
        pages.setAdapter(pager);
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.tabs), pages, new ProfileTabIconBinder(this)).attach();

        // The header is shown only once a user exists, so a failure before the first load shows
        // just the retry button.
        viewModel.loadState.observe(getViewLifecycleOwner(), state -> {
            view.findViewById(R.id.loading).setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.refresh).setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.header).setVisibility(viewModel.user.getValue() == null ? View.GONE : View.VISIBLE);
        });
        // LiveData also delivers an already-held user once the view is started, which refills the
        // header after the view is recreated.
        viewModel.user.observe(getViewLifecycleOwner(), user -> show(view, user));
        // Fetches only when no user is held yet; a recreated view reuses the held user.
        if (viewModel.user.getValue() == null)
            refresh(false);
    }

    /** Reloads the user; with clips, the clip tabs too. */
    public void refresh(boolean clips) {
        // Set before the request is queued, so the spinner shows and the retry button hides at
        // once.
        viewModel.loadState.setValue(LoadState.LOADING);
        Bundle args = requireArguments();
        // A positive "user" wins. For example, user=42 with a username also set fetches id 42. A
        // missing "user" reads as 0 and falls through to "username", and with neither argument the
        // current account is fetched.
        ContentService api = MainApplication.retrofit.create(ContentService.class);
        (args.getInt("user") > 0 ? api.getUser(args.getInt("user"))
                : args.getString("username") != null ? api.getUserByUsername(args.getString("username"))
                : api.getMe()).enqueue(new ProfileLoadCallback(this));
        // Only when clips is true. A null entry is a tab that was never opened. Invalidating makes
        // its LivePagedListBuilder call the factory for a fresh source.
        for (UserClipsSource source : viewModel.sources)
            if (clips && source != null)
                source.invalidate();
    }

    public void refreshProfile() {
        refresh(false);
    }

    private void show(View view, User user) {
        SimpleDraweeView photo = view.findViewById(R.id.photo);
        if (TextUtils.isEmpty(user.photo))
            photo.setActualImageResource(R.drawable.default_avatar);
        else
            photo.setImageURI(user.photo);
        ((TextView) view.findViewById(R.id.username)).setText("@" + user.username);
        ((TextView) view.findViewById(R.id.name)).setText(user.name);
        ((MainActivity) requireActivity()).setLinkedText(view.findViewById(R.id.bio), user.bio);
        ((TextView) view.findViewById(R.id.clips)).setText(getString(R.string.clips_count, NumberFormatter.format(user.clipsCount)));
        ((TextView) view.findViewById(R.id.followers)).setText(getString(R.string.followers_count, NumberFormatter.format(user.followersCount)));
        ((TextView) view.findViewById(R.id.following)).setText(getString(R.string.following_count, NumberFormatter.format(user.followingCount)));
        boolean loggedIn = ((MainActivity) requireActivity()).viewModel.isLoggedIn();
        View follow = view.findViewById(R.id.follow);
        // The button shows only when all four conditions hold. For example, a logged-in viewer on
        // a profile they already follow does not see it.
        follow.setVisibility(loggedIn && !user.me && !user.followed() && !user.blocking ? View.VISIBLE : View.GONE);
        follow.setOnClickListener(new FollowClickListener2(new UserActionsPresenter(this, user)));
        // The QR and suggestions buttons appear only on the viewer's own profile.
        view.findViewById(R.id.qr).setVisibility(user.me ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.suggestions).setVisibility(user.me ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.header).setVisibility(View.VISIBLE);
        // Rebinds every tab page, and each rebind attaches a new ClipAdapter and observer to that
        // tab's cached list.
        pager.notifyDataSetChanged();
    }

    /** The loaded user's followers, or whom they follow. */
    private void showUsers(boolean following) {
        Bundle args = new Bundle();
        // Requires a loaded user, as getValue() is null before the first load completes.
        args.putInt("user", viewModel.user.getValue().id);
        args.putBoolean("following", following);
        ((MainActivity) requireActivity()).getNavController().navigate(R.id.action_show_followers, args);
    }

    /** The tabs' pages, none until the user has loaded. */
    public class ClipPages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public boolean loading = true;

        @Override
        public int getItemCount() {
            // Four pages, matching the four slots in the view model's sources and clips arrays.
            return loading ? 0 : 4;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView list = new RecyclerView(parent.getContext());
            // Each page is a grid of three columns.
            list.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            return new RecyclerView.ViewHolder(list) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipAdapter adapter = new ClipAdapter();
            ((RecyclerView) holder.itemView).setAdapter(adapter);
            // The position is the tab index handed to UserClipsSource. The observer is tied to the
            // view's lifecycle, so it is dropped with the view.
            viewModel.clips(position).observe(getViewLifecycleOwner(), new ListRefreshObserver(adapter));
        }
    }

    /** A clip of a tab, by its description; a tap plays it. */
    public class ClipAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        ClipAdapter() {
            // Items are matched by the value ClipIdExtractor takes from each clip.
            super(new DiffCallback<>(ClipIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(8, 8, 8, 8);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Clip clip = getItem(position);
            ((TextView) holder.itemView).setText(clip.description);
            holder.itemView.setOnClickListener(v -> ((MainActivity) requireActivity()).openClip(clip, true));
        }
    }
}
