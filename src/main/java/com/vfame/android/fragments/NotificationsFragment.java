/*
 * Lists the current user's notifications in pages and lets each one be opened or dismissed.
 * NotificationsViewModel builds the paged list from a source factory and derives loadState from
 * whichever source the factory currently holds. onViewCreated feeds the list to
 * NotificationsAdapter and the state to SwipeEmptyObserver. Pulling to refresh goes to
 * NotificationsRefreshListener. onNotificationClicked asks the server to delete a notification,
 * and NotificationsCallback handles the reply.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.Notification;

import java.util.Arrays;
import java.util.List;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.NotificationsPagingSource;
import app.paging.sources.api.ContentService;
import app.ui.handlers.NotificationDeleteClickListener;
import app.ui.handlers.NotificationProfileClickListener;
import app.ui.handlers.NotificationsCallback;
import app.ui.handlers.NotificationsRefreshListener;
import app.ui.handlers.NotificationsStateExtractor;
import app.ui.handlers.ShowThreadsClickListener;
import app.ui.handlers.SwipeEmptyObserver;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

/** What other users did to me (followed, liked, commented, messaged, gifted), newest first. */
public class NotificationsFragment extends Fragment {
    // Callers use both names.
    public NotificationsViewModel viewModel, listing;

    public static class NotificationsViewModel extends ViewModel {
        /** The sources' factory; its liveData holds the current source. */
        public final NotificationsPagingSource.Factory pagedList = new NotificationsPagingSource.Factory();
        /**
         * Pages of 15 with a prefetch of 15, placeholders on, a first load of 15 and no size cap,
         * as in the messages list.
         */
        public final LiveData<PagedList<Notification>> items = new LivePagedListBuilder<>(pagedList, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
        /**
         * switchMap follows the newest source, so after an invalidation the state reflects the new
         * one.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(pagedList.liveData, NotificationsStateExtractor.INSTANCE);
    }

    /** Marks the notification handled: the server drops it, then the list reloads. */
    public static void onNotificationClicked(NotificationsFragment fragment, Notification notification) {
        // Creates the service from MainApplication.apiClient for this single call.
        MainApplication.apiClient.create(ContentService.class).deleteNotification(notification.id)
                .enqueue(new NotificationsCallback(fragment));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both names point at the same instance, scoped to this fragment.
        viewModel = listing = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.inbox).setOnClickListener(new ShowThreadsClickListener(this));
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new NotificationsRefreshListener(this));
        NotificationsAdapter adapter = new NotificationsAdapter();
        RecyclerView list = view.findViewById(R.id.notification_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Each new PagedList goes straight to the adapter, which compares it with the old one by
        // notification id.
        viewModel.items.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new SwipeEmptyObserver(this, refresh, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    public class NotificationsAdapter extends PagedListAdapter<Notification, RecyclerView.ViewHolder> {
        public final NotificationsFragment this$0 = NotificationsFragment.this;
        /**
         * Read in field initializers, so the adapter must be built while the fragment is attached.
         * The two arrays pair by index: the type at position i goes with the text at position i.
         */
        final List<String> types = Arrays.asList(getResources().getStringArray(R.array.notification_types));
        final String[] texts = getResources().getStringArray(R.array.notification_texts);

        NotificationsAdapter() {
            super(new DiffCallback<>(new DiffCallback.KeyExtractor() {
                @Override
                public Object keyOf(Object item) {
                    // The id is the key for comparing lists; rows with equal ids count as the same
                    // item.
                    return ((Notification) item).id;
                }
            }));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ThreadsFragment.row(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Notification notification = getItem(position);
            View row = holder.itemView;
            // The text is the entry of notification_texts at the type's position in
            // notification_types; for example, a type listed third shows the third text.
            ThreadsFragment.bindRow(row, notification.user, texts[types.indexOf(notification.type)]);
            row.setOnClickListener(new NotificationProfileClickListener(this, notification));
            // The shared row layout's dismiss view is made visible on each notification row, and
            // tapping it goes to NotificationDeleteClickListener.
            View dismiss = row.findViewById(R.id.dismiss);
            dismiss.setVisibility(View.VISIBLE);
            dismiss.setOnClickListener(new NotificationDeleteClickListener(this, notification));
        }
    }
}
