/*
 * Handles the server's answer to a verification request, after calling a() on progress. It toasts
 * a confirmation on success or a server error otherwise, and navigates back through MainActivity
 * only on success. A network failure toasts an internet error.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.RequestVerificationFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a verification request: once it is filed, the screen closes. */
public final class VerificationCallback implements Callback<ResponseBody> {
    public final RequestVerificationFragment fragment;
    public final f.u.a.e_2 progress;

    public VerificationCallback(RequestVerificationFragment fragment, f.u.a.e_2 progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progress.a();
        // The toast is made before navigateBack, while the fragment's context is still available.
        Toast.makeText(fragment.requireContext(), response.isSuccessful() ? R.string.message_verification_requested
                : R.string.error_server, Toast.LENGTH_SHORT).show();
        if (response.isSuccessful())
            ((MainActivity) fragment.requireActivity()).navigateBack();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progress.a();
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
