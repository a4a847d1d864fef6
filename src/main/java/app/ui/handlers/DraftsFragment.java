/*
 * Lists the saved drafts in the followers layout, which is retitled and has its loading and empty
 * views hidden. A one-page PageKeyedDataSource hands over every draft from UploadActivity.drafts()
 * at once. It is kept in source so that onActivityResult can invalidate it, after which the
 * LivePagedListBuilder makes a new source and reads the table again. Each row is a padded TextView
 * showing the draft's description, and a click on it goes to DraftEditClickListener.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.*;
import androidx.recyclerview.widget.*;

import com.vfame.android.R;
import com.vfame.android.activities.*;
import com.vfame.android.data.entities.Draft;

import app.main.ui.paging.DiffCallback;

public class DraftsFragment extends Fragment {
    /**
     * Set each time the factory creates a source; onActivityResult expects it to be set already.
     */
    private DataSource<Integer, Draft> source;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.drafts_label);
        view.findViewById(R.id.back).setOnClickListener(new RetryClickListener(this));
        view.findViewById(R.id.loading).setVisibility(View.GONE);
        view.findViewById(R.id.empty).setVisibility(View.GONE);
        DraftAdapter adapter = new DraftAdapter();
        RecyclerView list = view.findViewById(R.id.users);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // One page: the whole table.
        DataSource.Factory<Integer, Draft> factory = new DataSource.Factory<Integer, Draft>() {
            @Override
            public DataSource<Integer, Draft> create() {
                return source = new PageKeyedDataSource<Integer, Draft>() {
                    @Override
                    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Draft> callback) {
                        // Both keys are null, so there is no page before or after, and loadBefore
                        // and loadAfter never load anything.
                        callback.onResult(UploadActivity.drafts().getAll(), null, null);
                    }

                    @Override
                    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Draft> callback) {
                    }

                    @Override
                    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Draft> callback) {
                    }
                };
            }
        };
        // Page size 50, prefetch distance 10, no placeholders, initial load 50 and at most 1000
        // items; the source ignores the sizes and returns every row.
        new LivePagedListBuilder<>(factory, new PagedList.Config(50, 10, false, 50, 1000)).build()
                .observe(getViewLifecycleOwner(), drafts -> adapter.submitList((PagedList<Draft>) drafts));
    }

    /** Closes the drafts (the back button). */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        ((MainActivity) requireActivity()).navigateBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 60614 reloads the list.
        if (requestCode == 60614 && resultCode == android.app.Activity.RESULT_OK)
            source.invalidate();
    }

    public class DraftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets row listeners reach the hosting fragment.
         */
        public final Fragment fragment = DraftsFragment.this;

        DraftViewHolder(View view) {
            super(view);
        }
    }

    class DraftAdapter extends PagedListAdapter<Draft, DraftViewHolder> {
        DraftAdapter() {
            super(new DiffCallback<>(DraftTitleMapper.INSTANCE));
        }

        @Override
        public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is in pixels, not dp.
            row.setPadding(32, 32, 32, 32);
            return new DraftViewHolder(row);
        }

        @Override
        public void onBindViewHolder(DraftViewHolder holder, int position) {
            Draft draft = getItem(position);
            ((TextView) holder.itemView).setText(draft.description);
            // A new listener is made on each bind, so a recycled row always edits the draft it now
            // shows.
            holder.itemView.setOnClickListener(new DraftEditClickListener(holder, draft));
        }
    }
}
