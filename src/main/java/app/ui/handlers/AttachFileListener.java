/*
 * Click handler that starts an activity for result with the intent from f.d0.a.a0.a.h, given the
 * fragment's context and the listed MIME types.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.fragments.RequestVerificationFragment;

public final class AttachFileListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public AttachFileListener(final RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        // The result is delivered to the fragment's onActivityResult under request code 60604, so
        // that code must match there. requireContext throws if the fragment is detached.
        fragment.startActivityForResult(
                f.d0.a.a0.a.h(fragment.requireContext(),
                        new String[]{
                                "application/pdf",
                                "image/png",
                                "image/jpeg",
                                "image/jpg"}),
                60604
        );
    }

}
