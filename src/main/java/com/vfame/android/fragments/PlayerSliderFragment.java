package com.vfame.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Advertisement;
import com.vfame.android.data.models.Clip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AdVisibilityListener;
import app.core.data.state.LoadState;
import app.geometry.IntValue;
import app.geometry.RenderFlag;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.PlayerSliderPagingSource;
import app.ui.handlers.AdFragment;
import app.ui.handlers.ClipDetailFragment;
import app.ui.handlers.ClipIdExtractor;
import app.ui.handlers.FeedItemFragment;
import app.ui.handlers.FeedItemStateExtractor;
import app.ui.handlers.PlayerSliderObserver;
import app.ui.handlers.PlayerSliderRefreshListener;
import app.ui.handlers.PlayerTickCallback;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

/**
 * The vertical clip player: a feed's clips (argument "feed", with native ad pages put in as the
 * user moves on), or one clip opened on its own (arguments "clip", "play").
 */
public class PlayerSliderFragment extends Fragment implements AdVisibilityListener {
    public Args args;
    public State state;
    public Model viewModel;
    public ViewPager2 pager;
    /**
     * Tied to the main looper. Everything posted to it is removed in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private SlideAdapter adapter;
    /**
     * Starts true, so a player not placed under the tabs plays its page.
     */
    private boolean visible = true;

    public static class Args {
        public String feed;
        public Clip clip;
        public boolean play = true;
        /** The ads between a feed's clips; null without ads. */
        public AdConfig config;
    }

    /** An ad page comes after every interval + 1 pages the user moves to. */
    public static class AdConfig {
        public final Advertisement advertisement = new Advertisement();
        public int interval;

        public int getInterval() {
            return interval;
        }
    }

    /** Where a feed was left and the pages moved since its last ad. */
    public static class State {
        /**
         * 0 means there is no saved place to return to.
         */
        public int startPosition;
        public int tickCount;
    }

    /** The feeds' states, kept by the activity while the app runs. */
    public static class States extends ViewModel {
        /**
         * Keyed by feed name and scoped to the activity, so a reopened feed resumes where it was
         * left.
         */
        final Map<String, State> feeds = new HashMap<>();
    }

    /**
     * Not a ViewModel. It is rebuilt in every onCreate, so the list reloads each time, while the
     * position survives through States.
     */
    public static class Model {
        public final PlayerSliderPagingSource.Factory sourceFactory;
        final LiveData<?> pages;
        final LiveData<LoadState> loadState;

        Model(Args args) {
            sourceFactory = new PlayerSliderPagingSource.Factory(args.feed,
                    args.clip == null ? null : Collections.singletonList(args.clip));
            pages = new LivePagedListBuilder<>(sourceFactory, PlayerSliderPagingSource.CONFIG).build();
            loadState = Transformations.switchMap(sourceFactory.liveData, FeedItemStateExtractor.INSTANCE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        args = new Args();
        args.feed = arguments.getString("feed");
        args.clip = (Clip) arguments.getSerializable("clip");
        args.play = arguments.getBoolean("play", true);
        if (args.feed == null) {
            // A clip opened on its own gets a throwaway state, and config stays null, so it never
            // gets ads.
            state = new State();
        } else {
            state = new ViewModelProvider(requireActivity()).get(States.class).feeds
                    .computeIfAbsent(args.feed, feed -> new State());
            // Ads appear only when enabled in the resources, and only for a feed.
            if (getResources().getBoolean(R.bool.ads_enabled)) {
                args.config = new AdConfig();
                args.config.advertisement.network = getString(R.string.native_ad_network);
                args.config.advertisement.unit = getString(R.string.native_ad_unit);
                args.config.interval = getResources().getInteger(R.integer.native_ad_interval);
            }
        }
        viewModel = new Model(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.pager);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new SlideAdapter();
        pager.setAdapter(adapter);
        // Without ads there is no tick. The ad is inserted after the current page, so the page on
        // screen does not move.
        PlayerTickCallback tick = args.config == null ? null
                : new PlayerTickCallback(this, () -> adapter.insertAd(pager.getCurrentItem() + 1));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Once the saved place is reached, later lists (refreshes) leave the pager where it is.
                if (position == state.startPosition)
                    state.startPosition = 0;
                adapter.show(position);
                if (tick != null)
                    tick.accept(new f.t.a.b.a(position));
            }
        });
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new PlayerSliderRefreshListener(this));
        View loading = view.findViewById(R.id.loading);
        View empty = view.findViewById(R.id.empty);
        viewModel.pages.observe(getViewLifecycleOwner(), new PlayerSliderObserver(this, adapter));
        viewModel.loadState.observe(getViewLifecycleOwner(), loadState -> {
            // The pull spinner ends once loading ends. The centre spinner shows only while loading
            // and not during a pull.
            if (loadState != LoadState.LOADING)
                swipe.setRefreshing(false);
            loading.setVisibility(loadState == LoadState.LOADING && !swipe.isRefreshing() ? View.VISIBLE : View.GONE);
            // Shown only when loading has finished with no pages at all.
            empty.setVisibility(loadState == LoadState.LOADED && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        // Paired with unregister in onDestroyView, so events arrive only while a view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // A null token removes every callback and message posted to the handler.
        handler.removeCallbacksAndMessages(null);
        // Read before the adapter is detached, so the saved place is the page that was on screen.
        state.startPosition = pager.getCurrentItem();
        pager.setAdapter(null);
    }

    /** The tabs tell a feed whether it is the one on screen; only then does its page play. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // adapter is null before the view exists and after nothing was created, so show() is
        // skipped then.
        if (adapter != null)
            adapter.show(pager.getCurrentItem());
    }

    /** NotifyUnreadRunnable posts IntValue(-1) when the ad page on screen is done: on to the next page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdDone(IntValue event) {
        // The event is ignored unless this player is on screen and its current page is an ad.
        if (visible && adapter.isAd(pager.getCurrentItem()))
            pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /** A clip was deleted (SubmitCallback posts RenderFlag): a feed reloads, a clip opened on its own closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClipDeleted(RenderFlag flag) {
        if (args.feed == null)
            ((MainActivity) requireActivity()).navigateBack();
        else
            new PlayerSliderRefreshListener(this).onRefresh();
    }

    /** The pages: a clip page per clip of the list, and the ad pages put in between. */
    public class SlideAdapter extends FragmentStateAdapter {
        public final AsyncPagedListDiffer<Clip> differ = new AsyncPagedListDiffer<Clip>(this,
                new DiffCallback<>(ClipIdExtractor.INSTANCE)) {
            /** A new list (a refresh) starts without the ads put into the last one. */
            @Override
            public void submitList(PagedList<Clip> list) {
                // Cleared before the super call, so the positions of the old ads never apply to
                // the new list.
                ads.clear();
                super.submitList(list);
            }
        };
        /**
         * The pager positions of the ad pages, which count the ads before them.
         */
        private final List<Integer> ads = new ArrayList<>();
        /**
         * The created pages by pager position, used to tell them which one is on screen.
         */
        private final Map<Integer, Fragment> pages = new HashMap<>();

        SlideAdapter() {
            super(PlayerSliderFragment.this);
        }

        boolean isAd(int position) {
            return ads.contains(position);
        }

        /** An ad page at position; the pages from there on move down one. */
        void insertAd(int position) {
            Map<Integer, Fragment> moved = new HashMap<>();
            // Example: pages at 4, 5, 6 with insertAd(5) end up at 4, 6, 7, leaving 5 free for the
            // ad.
            pages.forEach((p, page) -> moved.put(p < position ? p : p + 1, page));
            pages.clear();
            pages.putAll(moved);
            ads.replaceAll(p -> p < position ? p : p + 1);
            ads.add(position);
            notifyItemInserted(position);
        }

        /** Tells the pages which one is on screen. */
        void show(int position) {
            // Pages no longer added are dropped, so the map holds only live pages.
            pages.values().removeIf(page -> !page.isAdded());
            pages.forEach((p, page) -> {
                if (page instanceof AdVisibilityListener)
                    ((AdVisibilityListener) page).onVisibilityChanged(visible && p == position);
            });
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle arguments = new Bundle();
            Fragment page;
            if (isAd(position)) {
                page = new AdFragment();
                arguments.putParcelable("advertisement", args.config.advertisement);
            } else {
                // Example: with ads at 2 and 5, position 6 maps to clip index 4 and position 4
                // maps to clip index 3.
                int index = position;
                for (int ad : ads)
                    if (ad < position)
                        index--;
                page = args.feed == null ? new ClipDetailFragment() : new FeedItemFragment();
                arguments.putSerializable("clip", differ.getItem(index));
                arguments.putBoolean("play", args.play);
            }
            page.setArguments(arguments);
            pages.put(position, page);
            return page;
        }

        @Override
        public int getItemCount() {
            // Clip pages plus ad pages.
            return differ.getItemCount() + ads.size();
        }
    }
}
