/*
 * Accepts the raw result of a suggestions request. The constructor's activity is not stored, and
 * neither callback updates any state.
 */
package app.ui.listeners;

import com.vfame.android.activities.SuggestionsActivity;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionsCallback implements Callback<ResponseBody> {
	public SuggestionsCallback(SuggestionsActivity activity) { }

	@Override public void onFailure(Call<ResponseBody> call, Throwable t) {}

	@Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> xResponse) {
		if (xResponse != null) {
			final int statusCode = xResponse.code();
		}
	}
}
