/*
 * Handles the server's answer to a clip edit from EditClipFragment, after calling a() on
 * progressDialog. On success it navigates back through MainActivity. Status 422 puts the body's
 * field errors into the form's error live data, any other error status toasts a server error, and
 * a network failure toasts an internet error.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.EditClipFragment;

import app.ui.listeners.LoginBinding;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateClipCallback implements Callback<ResponseBody> {
    public final EditClipFragment fragment;
    public final f.u.a.e_2 progressDialog;

    public UpdateClipCallback(EditClipFragment fragment, f.u.a.e_2 progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.a();
        // Only 422 is read as validation errors. LoginBinding.fieldErrors returns an empty map for
        // a body it can't parse, and the form then shows no field errors.
        if (response.isSuccessful())
            ((MainActivity) fragment.requireActivity()).navigateBack();
        else if (response.code() == 422)
            fragment.form.error.setValue(LoginBinding.fieldErrors(response.errorBody().string()));
        else
            Toast.makeText(fragment.requireContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
