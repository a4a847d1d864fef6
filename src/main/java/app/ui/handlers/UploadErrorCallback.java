/*
 * Retrofit callback on the settings screen that first calls a() on the held object for every
 * outcome. A network failure shows an internet-error toast, and a null or unsuccessful response
 * shows a server-error toast. A successful response shows the account-disabled message and logs
 * out through MainActivity.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadErrorCallback implements Callback<ResponseBody> {

    public final SettingsFragment fragment;

    public final f.u.a.e_2 loadingDialog;

    public UploadErrorCallback(SettingsFragment settingsFragment, f.u.a.e_2 loadingDialog2) {
        this.fragment = settingsFragment;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public void onFailure(Call<ResponseBody> apiCall, Throwable th) {
        this.loadingDialog.a();
        Toast.makeText(this.fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        this.loadingDialog.a();
        // isSuccessful accepts any code from 200 to 299, so a 204 also leads to logout.
        if (apiResponse == null || !apiResponse.isSuccessful()) {
            Toast.makeText(this.fragment.requireContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.fragment.requireContext(), R.string.message_account_disabled, Toast.LENGTH_LONG).show();
        ((MainActivity) this.fragment.requireActivity()).logout();
    }
}
