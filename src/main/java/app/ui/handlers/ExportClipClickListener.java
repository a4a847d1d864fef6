/*
 * Saves the clip's edited settings. It shows a progress dialog, clears any earlier form error, and
 * then sends every form field in one update request for this clip id. UpdateClipCallback handles
 * the reply.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.fragments.EditClipFragment;

import app.paging.sources.api.ContentService;

public final class ExportClipClickListener implements View.OnClickListener {
    public final EditClipFragment fragment;

    public ExportClipClickListener(EditClipFragment editClipFragment) {
        this.fragment = editClipFragment;
    }

    @Override
    public final void onClick(View view) {
        EditClipFragment editClipFragment = this.fragment;
        f.u.a.e_2 loadingDialog = new f.u.a.e_2(editClipFragment.requireActivity());
        loadingDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
        loadingDialog.d(editClipFragment.getString(R.string.progress_title));
        loadingDialog.c(false);
        loadingDialog.f();
        // Clearing first removes a message left from an earlier attempt while this one runs;
        // postValue applies it later on the main thread, not at once.
        editClipFragment.form.error.postValue(null);
        ContentService service = MainApplication.retrofit.create(ContentService.class);
        int clipId = editClipFragment.clipId;
        // ctaLabel is a LiveData, so its current value at click time is sent, while the other
        // fields are read directly from the form.
        EditClipFragment.ClipFormState clipFormState = editClipFragment.form;
        // Boolean form flags go out as 1 or 0; for example, comments true sends 1. The dialog
        // is handed to UpdateClipCallback so the response handling can reach it.
        service.updateClip(clipId, clipFormState.ctaLink, clipFormState.description, clipFormState.comments ? 1 : 0, clipFormState.isPrivate ? 1 : 0, clipFormState.duet ? 1 : 0, clipFormState.ctaLabel.getValue(), editClipFragment.form.location, editClipFragment.form.latitude, editClipFragment.form.longitude, editClipFragment.form.language).enqueue(new UpdateClipCallback(editClipFragment, loadingDialog));
    }
}
