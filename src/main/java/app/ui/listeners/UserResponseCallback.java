/*
 * Sends the outcome of the user request to SplashActivity.onUserLoaded. A loaded user is passed on
 * success; any failure passes null.
 */
package app.ui.listeners;

import com.vfame.android.activities.SplashActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserResponseCallback implements Callback<Wrappers.Single<User>> {
	public final SplashActivity activity;

	public UserResponseCallback(SplashActivity activity) { this.activity = activity; }

	/**
	 * A network failure also gives null, so the activity cannot tell it apart from a non-2xx
	 * reply.
	 */
	@Override public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
		activity.onUserLoaded(null);
	}

	@Override
	public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> xResponse) {
		if (xResponse != null) {
			final int statusCode = xResponse.code();
		}

		User user = null;
		// A user is taken only when the response is non-null and isSuccessful(); onUserLoaded runs
		// either way.
		if (xResponse != null && xResponse.isSuccessful()) {
			// The body must not be null when the response is successful, because its data field is
			// read directly.
			user = xResponse.body().data;
		}

		activity.onUserLoaded(user);
	}
}
