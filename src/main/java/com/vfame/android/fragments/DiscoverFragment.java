/*
 * Builds the discover tab from paged streams held in a ViewModel that outlives the view: a
 * challenges source whose list and load state the view observes, and a paged list of clip sections
 * shown by PagedAdapter. Each bound section starts its own paged clip query for that section's id
 * and feeds it to a three-column GridAdapter. The challenges carousel is a ViewPager2 kept in
 * pager, and ChallengesAdapter hosts one ChallengeFragment per page, attached on bind and removed
 * on recycle. The refresh spinner mirrors the challenges load state, and onDestroyView stops the
 * auto-scroll callback and detaches the carousel's pages.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Challenge;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.ClipSection;

import java.util.ArrayList;
import java.util.List;

import app.core.data.state.LoadState;
import app.geometry.ClipRef;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.ChallengesPagingSource;
import app.paging.sources.ClipDataSource;
import app.ui.handlers.ChallengeFragment;
import app.ui.handlers.ChallengesListObserver;
import app.ui.handlers.ChallengesStateObserver;
import app.ui.handlers.ClipIdExtractor;
import app.ui.handlers.ClipSectionIdExtractor;
import app.ui.handlers.DiscoverGridObserver;
import app.ui.handlers.DiscoverNewsClickListener;
import app.ui.handlers.DiscoverPagedObserver;
import app.ui.handlers.DiscoverRefreshListener;
import app.ui.handlers.DiscoverSectionClickListener;
import app.ui.handlers.DiscoverSectionTapListener;
import app.ui.handlers.ItemFlagMapper;
import app.ui.handlers.SpacingItemDecoration;
import app.ui.listeners.ClipsNavigateClickListener;
import app.ui.listeners.SheetExpandClickListener;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/**
 * The discover tab: search, news and all clips, the challenges carousel and the clip sections,
 * each a grid of its clips; pull to refresh fetches it all again.
 */
public class DiscoverFragment extends Fragment {
    /**
     * Paging setup shared by the section list and every section's clip grid: pages of 15, a first
     * load of 15, the next page requested when 3 items from the end, no placeholders, and no cap
     * on items kept.
     */
    public static final PagedList.Config CONFIG = new PagedList.Config(15, 3, false, 15, Integer.MAX_VALUE);
    public DiscoverViewModel viewModel;
    public ViewPager2 pager;
    /**
     * Bound to the main looper, so autoScrollRunnable touches the pager on the UI thread;
     * onDestroyView removes its pending posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves the carousel to the next challenge (the first after the last). */
    public final Runnable autoScrollRunnable = () -> {
        // Both checks cover runs after onDestroyView cleared the pager or before an adapter is
        // set. Example: with 4 pages and page 3 showing, (3 + 1) % 4 gives 0.
        if (pager != null && pager.getAdapter() != null)
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getItemCount());
    };

    /**
     * Kept in the ViewModel store, so these sources and their LiveData survive view recreation;
     * all three fields are built once, at construction.
     */
    public static class DiscoverViewModel extends ViewModel {
        public final ChallengesPagingSource.Factory source = new ChallengesPagingSource.Factory();
        /**
         * Built on the same factory as the challenges, so the sections list and the challenge load
         * state come from one source factory.
         */
        public final LiveData<?> sections = new LivePagedListBuilder<>(source, CONFIG).build();
        /**
         * switchMap re-subscribes whenever source.liveData changes, mapping each value through
         * ItemFlagMapper, so the state follows the current value.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(source.liveData, ItemFlagMapper.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a recreated view finds the same lists without loading them
        // again.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        // Search opens by action id alone, with no arguments.
        view.findViewById(R.id.search).setOnClickListener(v ->
                activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_search)));
        view.findViewById(R.id.news).setOnClickListener(new DiscoverNewsClickListener(this));
        view.findViewById(R.id.clips).setOnClickListener(new ClipsNavigateClickListener(activity.getNavController()));
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new DiscoverRefreshListener(this));
        // Observers use the view lifecycle, so they detach with the view and are not doubled when
        // the view is recreated.
        viewModel.source.challenges.observe(getViewLifecycleOwner(), new ChallengesListObserver(this));
        viewModel.loadState.observe(getViewLifecycleOwner(), ChallengesStateObserver.INSTANCE);
        // A second observer of the same state: the pull-to-refresh spinner shows exactly while the
        // state is LOADING and stops on any other value.
        viewModel.loadState.observe(getViewLifecycleOwner(), state -> swipe.setRefreshing(state == LoadState.LOADING));
        PagedAdapter adapter = new PagedAdapter();
        ((RecyclerView) view.findViewById(R.id.sections)).setAdapter(adapter);
        viewModel.sections.observe(getViewLifecycleOwner(), new DiscoverPagedObserver(adapter));
    }

    @Override
    public void onDestroyView() {
        // Drops any pending auto-scroll so it cannot run against the pager of a destroyed view.
        handler.removeCallbacks(autoScrollRunnable);
        // The challenge pages' fragments go with their pages.
        if (pager != null)
            pager.setAdapter(null);
        pager = null;
    }

    /** The clips screen for one section. */
    public static void openSection(DiscoverFragment fragment, String name, int sectionId) {
        Bundle args = new Bundle();
        // The clips screen takes a list of section ids; here it is a one-item list, e.g. section 7
        // gives [7].
        args.putIntegerArrayList("sections", new ArrayList<>(List.of(sectionId)));
        ((MainActivity) fragment.requireActivity()).openClips(name, args);
    }

    /** The carousel's pages, each holding a ChallengeFragment. */
    public static class ChallengesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final DiscoverFragment fragment;
        /**
         * Kept as given; the page count and every bind read it directly.
         */
        final List<Challenge> challenges;

        public ChallengesAdapter(DiscoverFragment fragment, List<Challenge> challenges) {
            this.fragment = fragment;
            this.challenges = challenges;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is an empty FrameLayout that the page's fragment fills on bind.
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Bundle args = new Bundle();
            // A new ChallengeFragment is made on every bind, with the challenge at that position
            // as its argument.
            args.putParcelable("challenge", challenges.get(position));
            ChallengeFragment page = new ChallengeFragment();
            page.setArguments(args);
            // The tag keeps the exact fragment added for this holder, so onViewRecycled removes
            // that one and not a later page's.
            holder.itemView.setTag(page);
            fragment.requireActivity().addFragment((ViewGroup) holder.itemView, page);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Relies on onBindViewHolder having tagged this view with the fragment it added.
            fragment.requireActivity().removeFragment((Fragment) holder.itemView.getTag());
        }

        @Override
        public int getItemCount() {
            return challenges.size();
        }
    }

    /** The sections: a header opening the section, and a grid of its clips. */
    public class PagedAdapter extends PagedListAdapter<ClipSection, DiscoverSectionHolder> {
        PagedAdapter() {
            // Sections are diffed by the key ClipSectionIdExtractor gives.
            super(new DiffCallback<>(ClipSectionIdExtractor.INSTANCE));
        }

        @Override
        public DiscoverSectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DiscoverSectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section, parent, false));
        }

        @Override
        public void onBindViewHolder(DiscoverSectionHolder holder, int position) {
            ClipSection section = getItem(position);
            holder.name.setText(section.name);
            // Listeners are set again on each bind so they refer to the section now in this
            // holder.
            holder.name.setOnClickListener(new DiscoverSectionClickListener(holder, section));
            holder.more.setOnClickListener(new DiscoverSectionTapListener(holder, section));
            // A fresh clip adapter per bind, replacing whatever grid this recycled holder showed
            // before.
            GridAdapter clips = new GridAdapter((MainActivity) requireActivity(), ClipIdExtractor.INSTANCE);
            holder.clips.setAdapter(clips);
            // Each bind builds and observes a new paged clip query for this section's id alone,
            // under the view lifecycle, so the grid holds only that section's clips.
            new LivePagedListBuilder<>(new ClipDataSource.Factory(null, List.of(section.id)), CONFIG).build()
                    .observe(getViewLifecycleOwner(), new DiscoverGridObserver(clips));
        }
    }

    public class DiscoverSectionHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing fragment as a public field.
         */
        public final DiscoverFragment this$0 = DiscoverFragment.this;
        final TextView name;
        final View more;
        final RecyclerView clips;

        DiscoverSectionHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            more = view.findViewById(R.id.more);
            clips = view.findViewById(R.id.clips);
            // Three columns per row, spaced by the clip_spacing dimension through
            // SpacingItemDecoration.
            clips.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            clips.addItemDecoration(new SpacingItemDecoration(DiscoverFragment.this, getResources().getDimension(R.dimen.clip_spacing)));
        }
    }

    /** Clip cells; a tapped clip plays (any open main sheet closing first). */
    public static class GridAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        final MainActivity activity;

        public GridAdapter(MainActivity activity, DiffCallback.KeyExtractor key) {
            // The diff key comes from the caller; PagedAdapter passes ClipIdExtractor.
            super(new DiffCallback<>(key));
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the activity as context; the root of item_clip must be a TextView,
            // since onBindViewHolder casts it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_clip, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Clip clip = getItem(position);
            ((TextView) holder.itemView).setText(clip.description);
            // BottomSheetBehavior.from requires the activity's main_sheet view to carry a bottom
            // sheet behavior and throws IllegalArgumentException otherwise; the clip reaches the
            // listener wrapped in a ClipRef.
            holder.itemView.setOnClickListener(new SheetExpandClickListener(activity,
                    BottomSheetBehavior.from(activity.findViewById(R.id.main_sheet)), new ClipRef(clip)));
        }
    }
}
