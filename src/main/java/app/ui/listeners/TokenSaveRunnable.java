package app.ui.listeners;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Token;

public final class TokenSaveRunnable implements Runnable
{
	public final ActivityTokenCallback activity;
	public final s.a0 token;

	public TokenSaveRunnable(ActivityTokenCallback activity, s.a0 token)
	{
		this.activity = activity;
		this.token = token;
	}

	@Override
	public void run()
	{
		final ActivityTokenCallback activity = this.activity;
		final s.a0 token = this.token;
		final MainActivity mainActivity = activity.activity;
		// The body is cast to Token; any other body type throws ClassCastException.
		mainActivity.saveToken((Token) token.b);
	}
}
