package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

public class UploadErrorCallback implements s.f_2<o.k0> {

    public final SettingsFragment fragment;

    public final f.u.a.e_2 loadingDialog;

    public UploadErrorCallback(SettingsFragment settingsFragment, f.u.a.e_2 loadingDialog2) {
        this.fragment = settingsFragment;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public void a(s.d_2<o.k0> apiCall, Throwable th) {
        // A transport failure closes the dialog and reports a connection error.
        this.loadingDialog.a();
        Toast.makeText(this.fragment.requireContext(), R.string.error_internet, 0).show();
    }

    @Override
    public void b(s.d_2<o.k0> apiCall, s.a0<o.k0> apiResponse) {
        this.loadingDialog.a();
        // A null or unsuccessful response shows a server error and stops. Only success reaches the
        // logout branch.
        if (apiResponse == null || !apiResponse.a()) {
            Toast.makeText(this.fragment.requireContext(), R.string.error_server, 0).show();
            return;
        }
        // 1 is LENGTH_LONG. The toast is made before logout, while the fragment is still attached.
        Toast.makeText(this.fragment.requireContext(), R.string.message_account_disabled, 1).show();
        ((MainActivity) this.fragment.requireActivity()).logout();
    }
}
