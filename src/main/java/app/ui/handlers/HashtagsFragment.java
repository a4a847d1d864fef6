/*
 * Shows hashtags in a horizontal list that follows the search query held in MainActivity's shared
 * MainViewModel. Each query is wrapped in a new SearchResultItem and set on result. hashtags
 * switches, through ItemDataMapper, to that item's data, so the list reflects only the latest
 * query. Each update replaces the adapter's whole list. Each row is a padded TextView whose click
 * goes to a HashtagClickListener.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Hashtag;

import java.util.ArrayList;
import java.util.List;

import app.paging.sources.SearchResultItem;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

/** The hashtags matching the activity's search query, in a row; a tapped one opens its clips. */
public class HashtagsFragment extends Fragment {
    /** The current search; the list follows its data. */
    public final MutableLiveData<SearchResultItem> result = new MutableLiveData<>();
    /**
     * switchMap lets go of the previous item's source whenever result changes, so data from an
     * older query no longer reaches the list.
     */
    public final LiveData<List<Hashtag>> hashtags = Transformations.switchMap(result, ItemDataMapper.INSTANCE);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HashtagsAdapter adapter = new HashtagsAdapter();
        ((RecyclerView) view).setAdapter(adapter);
        // The view model comes from the activity, so the query is shared across MainActivity's
        // screens. Both observers use the view lifecycle owner, so updates stop once this view is
        // destroyed.
        new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class).searchQuery
                .observe(getViewLifecycleOwner(), query -> result.setValue(new SearchResultItem(query)));
        hashtags.observe(getViewLifecycleOwner(), list -> {
            // The list is swapped, not diffed, so notifyDataSetChanged redraws every row.
            adapter.hashtags = list;
            adapter.notifyDataSetChanged();
        });
    }

    public class HashtagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Fragment this$0 = HashtagsFragment.this;
        /**
         * Starts out empty, so getItemCount is 0 until the first data arrives.
         */
        List<Hashtag> hashtags = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tag = new TextView(parent.getContext());
            tag.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(tag) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Hashtag hashtag = hashtags.get(position);
            ((TextView) holder.itemView).setText("#" + hashtag.name);
            holder.itemView.setOnClickListener(new HashtagClickListener(this, hashtag));
        }

        @Override
        public int getItemCount() {
            return hashtags.size();
        }
    }
}
