/*
 * Submits a verification request. With a file chosen, it sets up a progress object and uploads the
 * file and the checkbox flag as multipart parts through ContentService. The result goes to
 * VerificationCallback. Without a file, it only shows a toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import app.paging.sources.api.ContentService;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.fragments.RequestVerificationFragment;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class VerificationSubmitClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public VerificationSubmitClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.form.file != null) {
            // The progress object is configured through e, d and c, and then f is called, all
            // before the request starts; the same instance is passed to VerificationCallback.
            f.u.a.e_2 progress = new f.u.a.e_2(fragment.requireActivity());
            progress.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
            progress.d(fragment.getString(R.string.progress_title));
            progress.c(false);
            progress.f();
            ContentService service = MainApplication.apiClient.create(ContentService.class);
            // A null media type leaves the file part without a Content-Type header.
            RequestBody document = RequestBody.create(fragment.form.file, null);
            // Sends two parts: "document", carrying the file under its own name, and the checkbox
            // flag as "1" or "0". enqueue runs the call asynchronously.
            service.requestVerification(MultipartBody.Part.createFormData("document", fragment.form.file.getName(), document), RequestBody.create(fragment.form.checked ? "1" : "0", null)).enqueue(new VerificationCallback(fragment, progress));
        } else {
            // No request is made when no file has been chosen.
            Toast.makeText(fragment.requireContext(), R.string.error_choose_file, Toast.LENGTH_SHORT).show();
        }
    }
}
