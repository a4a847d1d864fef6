/*
 * Shows the shop's items in a paged list and reloads them on a pull to refresh. ItemsViewModel is
 * scoped to this fragment and holds three things: a factory that makes ItemsDataSource instances,
 * a paged list built from that factory, and a load state taken from whichever source the factory
 * made last. The rows use MainActivity's ItemAdapter, so the host activity must be a MainActivity.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Item;

import app.core.data.state.LoadState;
import app.paging.sources.ItemsDataSource;
import app.paging.sources.PagingKey;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

/** The gift shop in MainActivity's gift sheet: items with their cart counts; pull to reload. */
public class ItemsFragment extends Fragment {
    public ItemsViewModel viewModel;

    public static class ItemsViewModel extends ViewModel {
        public final PagingKey.Factory<Item> dataSourceFactory = new PagingKey.Factory<>(ItemsDataSource::new);
        /**
         * sourceLiveData holds the newest source the factory made. switchMap moves loadState onto
         * each new source, so the spinner follows the current load.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(dataSourceFactory.sourceLiveData, CounterMapper.INSTANCE);
        /**
         * Read in constructor order: page size 15, prefetch distance 15, placeholders off, initial
         * load hint 15, and Integer.MAX_VALUE as the maximum number of items kept.
         */
        public final LiveData<PagedList<Item>> items = new LivePagedListBuilder<>(dataSourceFactory, new PagedList.Config(15, 15, false, 15, Integer.MAX_VALUE)).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the provider is keyed to this fragment, the view model and its loaded pages
        // outlive a rebuilt view.
        viewModel = new ViewModelProvider(this).get(ItemsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity.ItemAdapter adapter = new MainActivity.ItemAdapter((MainActivity) requireActivity());
        ((RecyclerView) view.findViewById(R.id.shop_items)).setAdapter(adapter);
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new ItemsRefreshListener(this));
        // The spinner shows only while the state is LOADING; any other state hides it.
        viewModel.loadState.observe(getViewLifecycleOwner(), state -> swipe.setRefreshing(state == LoadState.LOADING));
    }
}
