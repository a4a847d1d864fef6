package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.EditClipFragment;

import app.ui.listeners.LoginBinding;

public final class UpdateClipCallback implements s.f_2<o.k0> {
    public final EditClipFragment fragment;
    public final f.u.a.e_2 progressDialog;

    public UpdateClipCallback(EditClipFragment fragment, f.u.a.e_2 progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        progressDialog.a();
        if (response.a())
            ((MainActivity) fragment.requireActivity()).navigateBack();
        else if (response.a.i == 422)
            fragment.form.error.l(LoginBinding.fieldErrors(response.c.k()));
        else
            Toast.makeText(fragment.requireContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(s.d_2<o.k0> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
