/*
 * Saves the token from a Retrofit response into the main activity reached through the callback, as
 * a Runnable so it can be run later.
 */
package app.ui.listeners;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Token;
import retrofit2.Response;

public final class TokenSaveRunnable implements Runnable
{
	public final ActivityTokenCallback activity;
	public final Response token;

	public TokenSaveRunnable(ActivityTokenCallback activity, Response token)
	{
		this.activity = activity;
		this.token = token;
	}

	@Override
	public void run()
	{
		final MainActivity mainActivity = activity.activity;
		// The body is cast to Token; for a response with no body a null is passed to saveToken.
		mainActivity.saveToken((Token) token.body());
	}
}
