/*
 * Opens a saved draft for editing: a click starts UploadActivity from the draft row's fragment and
 * passes the Draft under the extra key draft.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.UploadActivity;
import com.vfame.android.data.entities.Draft;

public final class DraftEditClickListener implements View.OnClickListener {

    public final DraftsFragment.DraftViewHolder holder;

    public final Draft draft;

    public DraftEditClickListener(DraftsFragment.DraftViewHolder draftViewHolder, Draft draft2) {
        this.holder = draftViewHolder;
        this.draft = draft2;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.holder.fragment;
        Intent intent = new Intent(fragment.requireContext(), UploadActivity.class);
        intent.putExtra("draft", this.draft);
        // It is started through the fragment rather than the activity, so the result comes back to
        // the fragment's onActivityResult with request code 60614.
        fragment.startActivityForResult(intent, 60614);
    }
}
