/*
 * Closes FilterActivity when the clicked view fires; the view passed in is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.FilterActivity;

public final class BackClickListener implements View.OnClickListener {
	public final FilterActivity activity;

	public BackClickListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.finish();
	}
}
