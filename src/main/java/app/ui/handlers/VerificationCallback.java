package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.RequestVerificationFragment;

/** The answer to a verification request: once it is filed, the screen closes. */
public final class VerificationCallback implements s.f_2<o.k0> {
    public final RequestVerificationFragment fragment;
    public final f.u.a.e_2 progress;

    public VerificationCallback(RequestVerificationFragment fragment, f.u.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        progress.a();
        Toast.makeText(fragment.requireContext(), response.a() ? R.string.message_verification_requested
                : R.string.error_server, Toast.LENGTH_SHORT).show();
        if (response.a())
            ((MainActivity) fragment.requireActivity()).navigateBack();
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
        progress.a();
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
