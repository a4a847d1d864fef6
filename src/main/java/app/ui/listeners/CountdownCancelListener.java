/*
 * Click handler that stops a running countdown and hides the overlay shown with it.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

public final class CountdownCancelListener implements View.OnClickListener
{
	public final CountDownTimer countDownTimer;
	public final View overlayView;

	public CountdownCancelListener(CountDownTimer countDownTimer, View overlayView)
	{
		this.countDownTimer = countDownTimer;
		this.overlayView = overlayView;
	}

	@Override
	public void onClick(final View v)
	{
		// The timer is cancelled before the overlay is hidden, so no further tick can act on a
		// view that has gone.
		countDownTimer.cancel();
		overlayView.setVisibility(View.GONE);
	}
}
