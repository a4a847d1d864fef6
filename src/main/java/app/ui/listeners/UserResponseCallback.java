package app.ui.listeners;

import com.vfame.android.activities.SplashActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

public class UserResponseCallback implements s.f_2<Wrappers.Single<User>> {
	public final SplashActivity activity;

	public UserResponseCallback(SplashActivity activity) { this.activity = activity; }

	/**
	 * A failed call also reports a null user.
	 */
	@Override public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {
		activity.onUserLoaded(null);
	}

	@Override
	public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> xResponse) {
		if (xResponse != null) {
			final int statusCode = xResponse.a.i;
		}

		User user = null;
		// A user is taken only when the response is non-null and a() holds; onUserLoaded runs
		// either way.
		if (xResponse != null && xResponse.a()) {
			user = xResponse.b.data;
		}

		activity.onUserLoaded(user);
	}
}
