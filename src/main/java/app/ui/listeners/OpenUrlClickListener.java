/*
 * Opens the stored URL in whatever app handles ACTION_VIEW for it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vfame.android.activities.InterstitialAdActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
	public final InterstitialAdActivity activity;
	public final String url;

	public OpenUrlClickListener(InterstitialAdActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * If no installed app can handle the intent, startActivity throws ActivityNotFoundException.
	 */
	@Override public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse(url)));
	}
}
