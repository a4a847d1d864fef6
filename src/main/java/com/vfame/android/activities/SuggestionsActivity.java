/*
 * Shows a paged list of suggested users in the followers layout, with its own title and empty
 * text. The view model builds the PagedList from UserSourceFactory. It derives a load state by
 * switching to the LiveData that ErrorMessageMapper returns for each source the factory exposes.
 * An observer of that state drives the empty and loading views. Each row is bound through
 * FollowersFragment.bindUser, and its follow button gets a FollowClickListener with the holder and
 * the user.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.FollowersFragment;

import app.main.ui.paging.DiffCallback;
import app.paging.sources.UserPagingSource;
import app.ui.listeners.ErrorMessageMapper;
import app.ui.listeners.FollowClickListener;
import app.ui.listeners.SuggestionsCloseListener;
import app.ui.listeners.SuggestionsObserver;
import app.ui.listeners.SuggestionsObserver2;
import app.ui.listeners.UserIdExtractor;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

/** Users I might follow, a page at a time; Follow on a row follows at once. */
public class SuggestionsActivity extends AppCompatActivity {
    public SuggestionsViewModel viewModel;

    public static class SuggestionsViewModel extends ViewModel {
        /**
         * One factory feeds both the list and the load state, so the state follows the source that
         * is currently paging.
         */
        final UserPagingSource.UserSourceFactory factory = new UserPagingSource.UserSourceFactory();
        /**
         * Pages of 15 with placeholders, a next page fetched when within 15 items of the end, an
         * initial load of one page, and no size cap.
         */
        public final LiveData<PagedList<User>> suggestions = new LivePagedListBuilder<>(factory, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
        /**
         * Raw LiveData: switchMap drops the previous source's mapped state each time
         * factory.source emits a new source.
         */
        public final LiveData loadState = Transformations.switchMap(factory.source, ErrorMessageMapper.instance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the followers layout; its title and empty text are replaced just below.
        setContentView(R.layout.fragment_followers);
        viewModel = new ViewModelProvider(this).get(SuggestionsViewModel.class);
        ((TextView) findViewById(R.id.title)).setText(R.string.suggestions_title);
        ((TextView) findViewById(R.id.empty)).setText(R.string.suggestions_empty);
        findViewById(R.id.back).setOnClickListener(new SuggestionsCloseListener(this));
        SuggestionsAdapter adapter = new SuggestionsAdapter();
        RecyclerView list = findViewById(R.id.users);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel.suggestions.observe(this, new SuggestionsObserver(adapter));
        viewModel.loadState.observe(this, new SuggestionsObserver2(this, (TextView) findViewById(R.id.empty), findViewById(R.id.loading)));
    }

    /**
     * Keeps the activity next to the row, for code that is handed only the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SuggestionsActivity activity;

        ViewHolder(SuggestionsActivity activity, View row) {
            super(row);
            this.activity = activity;
        }
    }

    /**
     * Inner so that it can pass SuggestionsActivity.this to each holder it creates.
     */
    public class SuggestionsAdapter extends PagedListAdapter<User, ViewHolder> {
        SuggestionsAdapter() {
            super(new DiffCallback<>(UserIdExtractor.instance));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(SuggestionsActivity.this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            User user = getItem(position);
            // Binds the shared user row the same way the followers list does.
            FollowersFragment.bindUser(holder.itemView, user, true);
            // A new listener on each bind, so a recycled row acts on the user it shows now, not
            // the one it showed before.
            holder.itemView.findViewById(R.id.follow).setOnClickListener(new FollowClickListener(holder, user));
        }
    }
}
