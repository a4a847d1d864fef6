/*
 * Builds a paged clip list in onCreate from ClipDataSource.Factory and DiscoverFragment.CONFIG,
 * then binds it to a three-column DiscoverFragment.GridAdapter each time a view is made. loadState
 * follows the factory's current source through ItemFieldMapper2 and feeds SwipeLoadingObserver,
 * which handles the spinner, the empty view and the loading view. Pull-to-refresh goes through
 * RefreshListener, which receives this fragment.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;

import app.core.data.state.LoadState;
import app.paging.sources.ClipDataSource;
import app.ui.handlers.ClipIdMapper;
import app.ui.handlers.DiscoverGridObserver;
import app.ui.handlers.ItemFieldMapper2;
import app.ui.handlers.RefreshListener;
import app.ui.handlers.SwipeLoadingObserver;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/**
 * A grid of the clips under the "hashtags" or in the "sections" of the arguments (every clip
 * without either), headed by "title"; a tapped clip plays.
 */
public class ClipsFragment extends Fragment {
    public ClipDataSource.Factory sourceFactory;
    public LiveData<PagedList<Clip>> items;
    LiveData<LoadState> loadState;
    /** RefreshListener and SwipeLoadingObserver read the list and its source through listing. */
    public final ClipsFragment listing = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // Either argument list may be absent; getStringArrayList and getIntegerArrayList then hand
        // the factory null.
        sourceFactory = new ClipDataSource.Factory(args.getStringArrayList("hashtags"), args.getIntegerArrayList("sections"));
        // Built once per fragment instance in onCreate, so the loaded pages survive view
        // recreation, such as a return from the back stack.
        items = new LivePagedListBuilder<>(sourceFactory, DiscoverFragment.CONFIG).build();
        // switchMap re-points loadState at each new source the factory publishes, so after a
        // refresh the state comes from the new source and not from the invalidated one.
        loadState = Transformations.switchMap(sourceFactory.sourceLiveData, ItemFieldMapper2.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        String title = requireArguments().getString("title");
        ((TextView) view.findViewById(R.id.title)).setText(title == null ? getString(R.string.all_clips_button) : title);
        view.findViewById(R.id.back).setOnClickListener(v -> activity.navigateBack());
        view.findViewById(R.id.use_sound).setVisibility(View.GONE); // the song page's button
        RecyclerView grid = view.findViewById(R.id.clips);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        // The same grid adapter type that DiscoverFragment uses, given the activity and
        // ClipIdMapper.
        DiscoverFragment.GridAdapter adapter = new DiscoverFragment.GridAdapter(activity, ClipIdMapper.INSTANCE);
        grid.setAdapter(adapter);
        items.observe(getViewLifecycleOwner(), new DiscoverGridObserver(adapter));
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new RefreshListener(this));
        // Observers bind to the view's lifecycle, so a recreated view re-subscribes to the same
        // items and loadState built in onCreate.
        loadState.observe(getViewLifecycleOwner(),
                new SwipeLoadingObserver(this, swipe, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }
}
