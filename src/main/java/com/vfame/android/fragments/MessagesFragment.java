/*
 * Shows one chat thread's messages as a paged list and lets the user send text, emoji and
 * stickers, and block or unblock the thread's user. onCreate gets the ChatViewModel and, only when
 * the view model is new, builds the message source and requests the thread. onViewCreated then
 * wires the views to the view model's LiveData through observers, and wires clicks to the handler
 * classes. Sends and refreshes go through ContentService. refresh() requests the thread again and
 * invalidates the current message source so the paged list reloads. Composer.clear() and the
 * adapter's scroll use views set up with the fragment's view, so they need that view to exist.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Message;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.data.models.Thread;
import com.vfame.android.data.models.Wrappers;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.MessageListHolder;
import app.paging.sources.api.ContentService;
import app.ui.handlers.BlockDialogListener;
import app.ui.handlers.DeleteMessageDialogListener;
import app.ui.handlers.EmojiIconSetter;
import app.ui.handlers.MessageIdExtractor;
import app.ui.handlers.MessageUserClickListener;
import app.ui.handlers.MessagesClearClickListener;
import app.ui.handlers.MessagesKeyboardIconListener;
import app.ui.handlers.MessagesLoadCallback;
import app.ui.handlers.MessagesPagedObserver;
import app.ui.handlers.MessagesStateObserver;
import app.ui.handlers.SendMessageClickListener;
import app.ui.handlers.StickerPickerClickListener;
import app.ui.handlers.ThreadBlockObserver;
import app.ui.listeners.ValueExtractor;
import com.vanniktech.emoji.EmojiPopup;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** One chat thread (argument "thread" = its id, "title" = "@username"): messages, composer, block. */
public class MessagesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public ChatViewModel viewModel;
    /** The same view model as viewModel. */
    public ChatViewModel chatViewModel;
    /**
     * The thread's id, read from the "thread" argument in onCreate; both server calls in this
     * class use it.
     */
    public int threadId;
    public MessagesAdapter adapter;
    /**
     * Composer is an inner class, so its clear() reads this fragment's input and emojiPopup
     * fields, which are null until onViewCreated runs.
     */
    public final Composer controller = new Composer();
    /** The status line's unblock link: asks to unblock. */
    public final ClickableSpan unblockSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Does nothing until the thread has loaded, since confirmBlock needs its value.
            confirmBlock();
        }
    };
    EditText input;
    EmojiPopup emojiPopup;

    /**
     * Kept across configuration changes with the fragment, so the paged list and thread survive;
     * messages stays null until load() runs, which onCreate uses as its first-time check.
     */
    public static class ChatViewModel extends ViewModel {
        /** The thread, its user carrying who blocks whom. */
        public final MutableLiveData<Thread> thread = new MutableLiveData<>();
        /**
         * Makes a message source each time one is needed; its source LiveData holds the current
         * one, which refresh() invalidates.
         */
        public MessageListHolder.Factory sourceFactory;
        public LiveData<PagedList<Message>> messages;
        public LiveData<LoadState> loadState;

        void load(int threadId) {
            sourceFactory = new MessageListHolder.Factory(threadId);
            // Pages of 15 messages, prefetching 15 ahead, with placeholders, a first load of 15
            // and no cap on the list size.
            messages = new LivePagedListBuilder<>(sourceFactory, new PagedList.Config(15, 15, true, 15, Integer.MAX_VALUE)).build();
            // switchMap moves to each new source the factory publishes, so loadState follows the
            // newest source, for example after refresh() invalidates the old one.
            loadState = Transformations.switchMap(sourceFactory.source, ValueExtractor.INSTANCE);
        }
    }

    /** The composer: clear() drops the typed text and closes the emoji popup. */
    public class Composer {
        public void clear() {
            input.setText(null);
            emojiPopup.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments; a missing "thread" key gives
        // 0.
        threadId = requireArguments().getInt("thread");
        // Both fields hold the same instance, scoped to this fragment.
        viewModel = chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // When the fragment is recreated after a configuration change, the view model already has
        // its list, so neither the messages nor the thread are requested again.
        if (viewModel.messages == null) {
            viewModel.load(threadId);
            loadThread();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString("title"));
        // The block button and the status line's unblock link open the same confirmation.
        view.findViewById(R.id.block).setOnClickListener(v -> confirmBlock());
        // Observers are tied to the view's lifecycle, so they stop with the view and are added
        // again when it is recreated.
        viewModel.thread.observe(getViewLifecycleOwner(), new ThreadBlockObserver(this, view.findViewById(R.id.status)));
        adapter = new MessagesAdapter();
        RecyclerView list = view.findViewById(R.id.messages);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        viewModel.messages.observe(getViewLifecycleOwner(), new MessagesPagedObserver(adapter));
        // MessagesStateObserver takes the empty view first, then the spinner.
        viewModel.loadState.observe(getViewLifecycleOwner(), new MessagesStateObserver(this,
                view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
        // input and emojiPopup must be set before any composer handler fires, since
        // Composer.clear() uses both.
        input = view.findViewById(R.id.input);
        MaterialButton emoji = view.findViewById(R.id.emoji);
        emojiPopup = new EmojiPopup(new MessagesKeyboardIconListener(this, emoji), new EmojiIconSetter(this, emoji));
        // toggle opens the popup when it is closed and closes it when it is open.
        emoji.setOnClickListener(v -> emojiPopup.toggle());
        view.findViewById(R.id.clear).setOnClickListener(new MessagesClearClickListener(this));
        view.findViewById(R.id.stickers).setOnClickListener(new StickerPickerClickListener(this));
        view.findViewById(R.id.send_message).setOnClickListener(new SendMessageClickListener(this, input));
    }

    /**
     * Creates a ContentService from the application's Retrofit instance on each call.
     */
    static ContentService api() {
        return MainApplication.retrofit.create(ContentService.class);
    }

    private void loadThread() {
        // Retrofit on Android delivers these callbacks on the main thread, which setValue
        // requires.
        api().getThread(threadId).enqueue(new Callback<Wrappers.Single<Thread>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Thread>> call, Response<Wrappers.Single<Thread>> response) {
                // Only a successful response updates the thread; errors and failures leave the
                // last value, so the status line and confirmBlock keep the previous state.
                if (response.isSuccessful())
                    viewModel.thread.setValue(response.body().data);
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Thread>> call, Throwable t) {
            }
        });
    }

    /** Reloads the thread (who blocks whom) and its messages. */
    public void refresh() {
        loadThread();
        // The factory's source is null until the paged list has asked for one; invalidating the
        // current source makes the LivePagedListBuilder create a new source and a new list.
        MessageListHolder source = viewModel.sourceFactory.source.getValue();
        if (source != null)
            source.invalidate();
    }

    public void sendMessage(Editable text) {
        // A text message goes with sticker id 0; a sticker message instead goes with a null body
        // (see onActivityResult).
        send(text.toString(), 0);
    }

    private void send(String body, int stickerId) {
        // MessagesLoadCallback is given this fragment to act on the server's reply.
        api().sendMessage(threadId, body, stickerId).enqueue(new MessagesLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 60608 and RESULT_OK is handled; its "sticker" extra must
        // hold a Sticker, whose id is sent without a body.
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK)
            send(null, ((Sticker) data.getSerializableExtra("sticker")).id);
    }

    /** Asks to block the thread's user, or to unblock them when I block them. */
    void confirmBlock() {
        // Nothing happens before the thread has loaded, because the dialog text depends on
        // thread.user.blocking.
        Thread thread = viewModel.thread.getValue();
        // BlockDialogListener handles the yes button; cancel only closes the dialog.
        if (thread != null)
            new MaterialAlertDialogBuilder(requireContext()).setMessage(thread.user.blocking ? R.string.confirmation_unblock : R.string.confirmation_block)
                    .setPositiveButton(R.string.yes_button, new BlockDialogListener(this)).setNegativeButton(R.string.cancel_button, null).show();
    }

    public class MessagesAdapter extends PagedListAdapter<Message, RecyclerView.ViewHolder> {
        /**
         * The enclosing fragment, exposed to the handler classes that are given this adapter.
         */
        public final Fragment fragment = MessagesFragment.this;
        /** Set when the list was reloaded after a send or delete: the next list shows from the newest. */
        public boolean cleared;

        MessagesAdapter() {
            // DiffCallback is given MessageIdExtractor to key messages when an old list and a new
            // one are compared.
            super(new DiffCallback<>(MessageIdExtractor.INSTANCE));
        }

        @Override
        public void submitList(PagedList<Message> list) {
            // The list is handed over first. If cleared was set, it is reset before scrolling, so
            // only the first list after a send or delete jumps to the top. getView() is null once
            // the view is gone, and then cleared stays set for the next list.
            super.submitList(list);
            if (cleared && getView() != null) {
                cleared = false;
                getView().findViewById(R.id.messages).scrollTo(0, 0);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use ThreadsFragment's row layout and binding, which the notifications list
            // shares.
            return ThreadsFragment.row(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Message message = getItem(position);
            View row = holder.itemView;
            // bindRow gets the body first, then MainActivity.setLinkedText is applied to the row's
            // text view with the same body.
            ThreadsFragment.bindRow(row, message.user, message.body);
            ((MainActivity) requireActivity()).setLinkedText(row.findViewById(R.id.text), message.body);
            // Only a message with a sticker sets the sticker view's image and makes it visible.
            if (message.sticker != null) {
                SimpleDraweeView sticker = row.findViewById(R.id.sticker);
                sticker.setVisibility(View.VISIBLE);
                sticker.setImageURI(message.sticker.image);
            }
            // Tapping the sender's photo goes to MessageUserClickListener with this message.
            row.findViewById(R.id.photo).setOnClickListener(new MessageUserClickListener(this, message));
            // My own messages can be deleted with a long press, on their text too.
            if (message.user.me) {
                View.OnLongClickListener delete = v -> {
                    new MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.confirmation_delete_message)
                            .setPositiveButton(R.string.delete_button, new DeleteMessageDialogListener(MessagesFragment.this, message))
                            .setNegativeButton(R.string.cancel_button, null).show();
                    // Returning true marks the long press as consumed.
                    return true;
                };
                row.setOnLongClickListener(delete);
                row.findViewById(R.id.text).setOnLongClickListener(delete);
            }
        }
    }
}
