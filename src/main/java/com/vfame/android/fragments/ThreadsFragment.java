/*
 * Lists the current account's chat threads in a paged list with pull-to-refresh. ThreadsViewModel
 * builds the PagedList from a Pager, a ThreadSourceFactory whose sourceLive holds the current
 * ThreadPagingSource. It switchMaps that LiveData to the source's loadState, so the state shown
 * always follows the current source. The fragment passes list updates to ThreadsListOwner through
 * ThreadsListObserver, and load states to ThreadsStateObserver along with the swipe layout, empty
 * view and spinner. The static row, bindRow and preview helpers build and fill item_chat rows.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.data.models.Message;
import com.vfame.android.data.models.Thread;
import com.vfame.android.data.models.User;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.ThreadPagingSource;
import app.ui.handlers.ThreadClickListener;
import app.ui.handlers.ThreadIdMapper;
import app.ui.handlers.ThreadsListObserver;
import app.ui.handlers.ThreadsRefreshListener;
import app.ui.handlers.ThreadsStateObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

/** The inbox: my chat threads, the most recent first. */
public class ThreadsFragment extends Fragment {
    public ThreadsViewModel viewModel;

    public static class ThreadsViewModel extends ViewModel {
        public final Pager pager = new Pager();
        /**
         * Page size 15, prefetch distance 15, placeholders on, initial load size 15, and no cap on
         * the items kept.
         */
        public final LiveData<PagedList<Thread>> threads = new LivePagedListBuilder<>(pager, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
        /**
         * When sourceLive changes to a new source, such as after an invalidate, the switchMap
         * drops the old source's loadState and follows the new one.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(pager.sourceLive, source -> ((ThreadPagingSource) source).loadState);
    }

    /** Makes the thread sources; sourceLive holds the current one. */
    public static class Pager extends ThreadPagingSource.ThreadSourceFactory {
        /**
         * Same LiveData object as the inherited source field, exposed here under a public name.
         */
        public final MutableLiveData<ThreadPagingSource> sourceLive = source;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the list and its source outlive a recreated view.
        viewModel = new ViewModelProvider(this).get(ThreadsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_threads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new ThreadsRefreshListener(this));
        ThreadsListOwner adapter = new ThreadsListOwner();
        RecyclerView list = view.findViewById(R.id.threads);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Both observers are bound to the view's lifecycle, so they stop with the view while the
        // view model keeps its data.
        viewModel.threads.observe(getViewLifecycleOwner(), new ThreadsListObserver(adapter));
        // The spinner is the view shown only while loading.
        viewModel.loadState.observe(getViewLifecycleOwner(), new ThreadsStateObserver(this, refresh,
                view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    /** An item_chat row for one of the notifications, threads or messages. */
    public static RecyclerView.ViewHolder row(ViewGroup parent) {
        // The parent supplies layout params only; RecyclerView attaches the row itself, hence
        // false.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false)) {
        };
    }

    /** Shows user's photo and @username and text in an item_chat row. */
    public static void bindRow(View row, User user, CharSequence text) {
        SimpleDraweeView photo = row.findViewById(R.id.photo);
        // A null or empty photo falls back to the default avatar.
        if (TextUtils.isEmpty(user.photo))
            photo.setActualImageResource(R.drawable.default_avatar);
        else
            photo.setImageURI(user.photo);
        ((TextView) row.findViewById(R.id.username)).setText("@" + user.username);
        ((TextView) row.findViewById(R.id.text)).setText(text);
    }

    /** A message as one line: its text, or its sticker's name. */
    public static String preview(Message message) {
        // A message without a body must have a sticker, or reading its name throws.
        return message.body != null ? message.body : message.sticker.name;
    }

    public class ThreadsListOwner extends PagedListAdapter<Thread, RecyclerView.ViewHolder> {
        /**
         * ThreadClickListener receives the adapter rather than the fragment; this field makes the
         * fragment reachable from the adapter.
         */
        public final ThreadsFragment this$0 = ThreadsFragment.this;

        ThreadsListOwner() {
            super(new DiffCallback<>(ThreadIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return row(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Thread thread = getItem(position);
            // The row's text is a preview of the thread's latest message.
            bindRow(holder.itemView, thread.user, preview(thread.latest));
            holder.itemView.setOnClickListener(new ThreadClickListener(this, thread));
        }
    }
}
