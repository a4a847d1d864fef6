/*
 * Shows one clip's comments as a paged list and posts new ones. The CommentsViewModel, kept by
 * ViewModelProvider, owns the paging factory, the paged list and a load state derived from the
 * factory's controller; onViewCreated only binds views to them. Text comments, sticker comments
 * from onActivityResult and deletions all go through send, whose CommentsCallback gets this
 * fragment and a progress indicator. Row listeners receive the adapter, the holder or the
 * fragment, and reach the fragment through this$0 or fragment.
 */
package com.vfame.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.*;
import androidx.paging.*;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.*;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.CommentsSource;
import app.paging.sources.api.ContentService;
import app.ui.handlers.*;
import com.vanniktech.emoji.EmojiPopup;
import okhttp3.ResponseBody;
import retrofit2.Call;
import androidx.lifecycle.Transformations;

/** The comments of argument "clip", and the composer to add one. */
public class CommentsFragment extends Fragment {
    // Callers use both names of each.
    public MainActivity.MainViewModel session, mainViewModel;
    /**
     * Both names point to the same CommentsViewModel instance, assigned together in onCreate.
     */
    public CommentsViewModel viewModel, listing;
    public int clipId;
    /**
     * One ContentService per fragment instance, used for every post.
     */
    public final ContentService api = MainApplication.retrofit.create(ContentService.class);

    /**
     * Kept by ViewModelProvider, so it outlives configuration changes. Its three fields stay null
     * until onCreate fills them the first time.
     */
    public static class CommentsViewModel extends ViewModel {
        public CommentsSource.Factory pager;
        public LiveData<PagedList<Comment>> items;
        public LiveData<LoadState> loadState;

        /**
         * Invalidates the source the controller currently holds; LivePagedListBuilder then asks
         * pager for a new source and loads again from the start. The controller must already hold
         * a source, because its value is dereferenced directly.
         */
        public void retry() {
            pager.controller.getValue().invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "clip" argument must be a Clip; only its id is kept.
        clipId = ((Clip) requireArguments().getSerializable("clip")).id;
        session = mainViewModel = ((MainActivity) requireActivity()).viewModel;
        viewModel = listing = new ViewModelProvider(this).get(CommentsViewModel.class);
        // Paging is built only on the first creation. After a rotation, the kept pager, items and
        // loadState are reused, so the loaded comments are not fetched again.
        if (viewModel.pager == null) {
            viewModel.pager = new CommentsSource.Factory(clipId);
            viewModel.items = new LivePagedListBuilder<>(viewModel.pager, DiscoverFragment.CONFIG).build();
            // switchMap follows whichever source the controller holds, so after an invalidation
            // the state tracks the new source.
            viewModel.loadState = Transformations.switchMap(viewModel.pager.controller, CommentsStateExtractor.INSTANCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(new CommentsBackClickListener(this));
        CommentsAdapter adapter = new CommentsAdapter();
        RecyclerView list = view.findViewById(R.id.comments);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Bound to the view's lifecycle, while the list itself lives in the ViewModel.
        viewModel.items.observe(getViewLifecycleOwner(), new CommentsPagedObserver(adapter));
        View retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new CommentsClickListener(this));
        viewModel.loadState.observe(getViewLifecycleOwner(), new CommentsObserver(this,
                view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
        // A second observer on the same state: the retry button shows only on ERROR and is hidden
        // in every other state.
        viewModel.loadState.observe(getViewLifecycleOwner(), state ->
                retry.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE));
        MaterialButton emoji = view.findViewById(R.id.emoji);
        // Both listeners are built with the emoji button, and each tap on that button toggles the
        // popup.
        EmojiPopup popup = new EmojiPopup(new KeyboardIconListener(this, emoji), new EmojiIconListener(this, emoji));
        emoji.setOnClickListener(v -> popup.toggle());
        view.findViewById(R.id.stickers).setOnClickListener(new StickerPickerClickListener2(this));
        view.findViewById(R.id.send_message).setOnClickListener(new CommentSendListener(this, view.findViewById(R.id.input)));
    }

    public void sendComment(Editable text) {
        // A text comment carries 0 as its sticker id.
        send(api.postComment(clipId, text.toString(), 0));
    }

    /** Sends a post or delete of a comment, with progress; CommentsCallback reloads the list. */
    public void send(Call<ResponseBody> call) {
        // requireContext throws if the fragment is no longer attached. The progress object is made
        // before enqueue, so the callback always receives it.
        call.enqueue(new CommentsCallback(this, new f.u.a.e_2(requireContext()).c(false).f()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result with this request code must carry a Sticker extra; its id is posted
        // with no text.
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK)
            send(api.postComment(clipId, null, ((Sticker) data.getSerializableExtra("sticker")).id));
    }

    public class CommentsAdapter extends PagedListAdapter<Comment, CommentViewHolder> {
        /**
         * Gives listeners built with this adapter a way to reach the fragment.
         */
        public final CommentsFragment this$0 = CommentsFragment.this;

        CommentsAdapter() {
            super(new DiffCallback<>(CommentIdExtractor.INSTANCE));
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the chat row layout, item_chat.
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            Comment comment = getItem(position);
            View row = holder.itemView;
            // bindRow fills the shared parts of the row; setLinkedText then sets the text view
            // again from the same comment text.
            ThreadsFragment.bindRow(row, comment.user, comment.text);
            ((MainActivity) requireActivity()).setLinkedText(row.findViewById(R.id.text), comment.text);
            // The sticker image is set only for comments that carry one.
            if (comment.sticker != null) {
                SimpleDraweeView sticker = row.findViewById(R.id.sticker);
                sticker.setVisibility(View.VISIBLE);
                sticker.setImageURI(comment.sticker.image);
            }
            // Photo and username get separate listeners, each built with the adapter and the
            // comment.
            row.findViewById(R.id.photo).setOnClickListener(new CommentAuthorClickListener(this, comment));
            row.findViewById(R.id.username).setOnClickListener(new CommentUserClickListener(this, comment));
            // A tap on the row itself goes to CommentMentionClickListener, with the holder and the
            // comment.
            row.setOnClickListener(new CommentMentionClickListener(holder, comment));
            // The row's side button deletes my own comments and reports others'.
            TextView side = row.findViewById(R.id.dismiss);
            side.setVisibility(View.VISIBLE);
            // comment.user.me chooses both the label and the listener, so they always match:
            // CommentDeleteClickListener for the user's own comments, CommentReplyClickListener
            // for everyone else's.
            side.setText(comment.user.me ? R.string.delete_button : R.string.report_label);
            side.setOnClickListener(comment.user.me ? new CommentDeleteClickListener(holder, comment)
                    : new CommentReplyClickListener(holder, comment));
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        // Callers use both names.
        public final CommentsFragment fragment = CommentsFragment.this, this$0 = fragment;

        CommentViewHolder(View view) {
            super(view);
        }
    }
}
